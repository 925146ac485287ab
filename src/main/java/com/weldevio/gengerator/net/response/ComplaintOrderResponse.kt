/*
 * Holds the Boolean outcome of a complaint order request, plus message and status code.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class ComplaintOrderResponse(
    @SerializedName("igjqgvoixkmz") val data: Boolean,
    @SerializedName("wvivdwnqkdes") val msg: String,
    @SerializedName("vqzxghxdgtlu") val status: Int
)
