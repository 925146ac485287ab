package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * uploadUrl takes the file as a PUT; getUrl serves it afterwards.
 */
data class UploadUrlData(
    @SerializedName("rejnerdsjrvf") val uploadUrl: String,
    @SerializedName("dssugldrwcsb") val getUrl: String
)
