package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * success is 1 only when the order is paid.
 */
data class VerifyPaymentData(
    @SerializedName("sgzzlmvgeovf") val success: Int
)
