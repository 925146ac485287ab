/*
 * Carries the amount, deposit info and trade number returned when a payment is initialised.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class InitPaymentData(
    @SerializedName("btwqlgptkbcb")
    val amount: Double,
    @SerializedName("yfcdjmoxzrxw")
    val depositInfo: String,
    @SerializedName("qeeyauvtnomb")
    val tradeNo: String,
)
