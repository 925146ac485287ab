/*
 * Account details that Gson parses from JSON, carried as the data of AccountInfoResponse.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so username can still be null at runtime if its key is missing
 * from the JSON.
 */
data class AccountInfoData(
    @SerializedName("nlzqtzzkpshd")
    val username: String,
    @SerializedName("uwdanyuokkdp")
    val rechargeLocked: Int? = null,
    @SerializedName("bbesebuwebiw")
    val playLocked: Int? = null,
    @SerializedName("qoexugbhsxre")
    val avatarUrl: String? = null,
    @SerializedName("ncbaaeknttio")
    val wallet: WalletData? = null,
)
