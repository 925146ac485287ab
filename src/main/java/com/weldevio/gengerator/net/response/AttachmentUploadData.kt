/*
 * Upload target holding the URL to send the file to and the path it is stored under.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class AttachmentUploadData(
    @SerializedName("qndlkehodmhm")
    val filePath: String,
    @SerializedName("lkjkjjekmktr")
    val uploadUrl: String,
)
