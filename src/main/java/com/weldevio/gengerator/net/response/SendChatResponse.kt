/*
 * Chat send reply; with data typed Any?, Gson turns JSON objects, arrays and numbers into maps,
 * lists and Doubles.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class SendChatResponse(
    @SerializedName("jopnpgvaealu")
    val data: Any? = null,
    @SerializedName("gudlqschyfjs")
    val msg: String,
    @SerializedName("mmdoztoutigc")
    val status: Int
)
