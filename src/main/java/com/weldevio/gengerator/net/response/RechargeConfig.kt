/*
 * One recharge option read by Gson; the price fields and discount arrive as separate values, so
 * nothing here computes one from another.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class RechargeConfig(
    @SerializedName("cnegbiyzluzi") val configId: Int,
    @SerializedName("okqvnetpyzde") val discount: Double,
    @SerializedName("cjhvgdvxasnq") val getAmount: Int,
    @SerializedName("cbzizkrtcnex") val originPayAmount: Double,
    @SerializedName("hlftmtxkmhga") val realPayAmount: Double
)
