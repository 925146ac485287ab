/*
 * Request body with a single required extension field, so Gson always writes its key.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class UploadUrlRequest(
    @SerializedName("ybnigcmwuaje")
    val extension: String,
)
