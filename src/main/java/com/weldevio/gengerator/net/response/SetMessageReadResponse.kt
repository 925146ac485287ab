/*
 * Mark-read reply: a Boolean result, message and status, each read from its annotated JSON key.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class SetMessageReadResponse(
    @SerializedName("njmqlhprvmqt")
    val data: Boolean,
    @SerializedName("uktlhloyvwhg")
    val msg: String,
    @SerializedName("cxjulmibgtqh")
    val status: Int
)
