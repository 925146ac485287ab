package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * getUploadUrl: data carries the PUT address and the address the uploaded file is read from.
 */
data class UploadUrlResponse(
    @SerializedName("kemubcrdlsbq") val data: UploadUrlData,
    @SerializedName("gbcnnchcrnbs") val msg: String,
    @SerializedName("dhuusbssmbhb") val status: Int
)
