package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * The tutorials under data, plus the message and status code.
 */
data class TutorialConfigResponse(
    @SerializedName("wltpszoccipw") val data: List<TutorialItem>,
    @SerializedName("vcbxwjusvojw") val msg: String,
    @SerializedName("mvlaolftdpbg") val status: Int
)
