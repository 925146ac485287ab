/*
 * Envelope pairing a status code and message with the account data; Gson skips Kotlin null checks,
 * so data can be null if its key is absent.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class AccountInfoResponse(
    @SerializedName("aafychpcakad")
    val msg: String,
    @SerializedName("ztnxbloubrro")
    val status: Int,
    @SerializedName("qpostmkcbarw")
    val data: AccountInfoData,
)
