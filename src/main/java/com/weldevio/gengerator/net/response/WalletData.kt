/*
 * Gson fills these wallet fields from their annotated JSON keys, and a field whose key is absent
 * stays null.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class WalletData(
    @SerializedName("gbyvnekyfmht") val balance: Double? = null,
    @SerializedName("ohuifijgevfk") val totalRecharge: Double? = null,
    @SerializedName("ncbaaeknttio") val email: String? = null
)
