/*
 * Gson envelope pairing a status code and message with an optional list of PaymentChannel entries.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class PaymentChannelsResponse(
    @SerializedName("cygzjrsbiord") val status: Int,
    @SerializedName("azlwauagaxku") val msg: String,
    @SerializedName("cpytoovhoaiu") val data: List<PaymentChannel>? = null
)
