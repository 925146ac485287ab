/*
 * Payment verification body; both fields are non-null, so Gson always writes both keys.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class VerifyPaymentRequest(
    @SerializedName("wjzqenbpazgt")
    val orderNo: String,
    @SerializedName("axbvxradmwaj")
    val verificationData: String,
)
