/*
 * Models a delete-history reply with a message, an integer status and a Boolean data flag.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * Like DeleteAccountResponse, it does not implement Serializable.
 */
data class DeleteHistoryResponse(
    @SerializedName("orlsttmiogra")
    val msg: String,
    @SerializedName("ddsnrfjmytqx")
    val status: Int,
    @SerializedName("izndwakhbdwk")
    val data: Boolean,
)
