/*
 * Same shape as the rating reply: a Boolean result, a message and a status code.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class ReadChatResponse(
    @SerializedName("olykynregaas") val data: Boolean,
    @SerializedName("pmsrzaerxmex") val msg: String,
    @SerializedName("mdemfpiyrsro") val status: Int
)
