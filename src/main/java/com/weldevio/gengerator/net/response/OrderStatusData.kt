/*
 * Order state read by Gson: a trade number, an integer status code, a Double amount, and creation
 * and finish times as Long values.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class OrderStatusData(
    @SerializedName("niaurxeopxmk")
    val tradeNo: String,
    @SerializedName("fzxxhowubgbe")
    val orderStatus: Int,
    @SerializedName("nfnbvalgpzth")
    val amount: Double,
    @SerializedName("ofnlbbpqjzor")
    val createTime: Long,
    @SerializedName("wqkvhtjygmfm")
    val finishTime: Long
)
