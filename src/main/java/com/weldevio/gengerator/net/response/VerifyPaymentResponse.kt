/*
 * Gson builds a payment-verification reply from three JSON keys, each named by its SerializedName
 * annotation.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class VerifyPaymentResponse(
    @SerializedName("bkhxwxuhpdtd") val status: Int,
    @SerializedName("vlelypnbvukg") val msg: String,
    @SerializedName("xknsgyegrtub") val data: VerifyPaymentData
)
