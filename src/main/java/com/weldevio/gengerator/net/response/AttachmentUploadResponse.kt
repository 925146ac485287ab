/*
 * Envelope wrapping AttachmentUploadData with a message and status code; Gson matches each field
 * by its SerializedName key, not by declaration order.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class AttachmentUploadResponse(
    @SerializedName("btyuvorjpfus")
    val data: AttachmentUploadData,
    @SerializedName("jgfbnhoxinsx")
    val msg: String,
    @SerializedName("ubuhoidyawww")
    val status: Int,
)
