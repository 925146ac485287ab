/*
 * Gson-read response envelope that pairs an integer status and a message with the OrderStatusData
 * for one order.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class OrderStatusResponse(
    @SerializedName("ztnxbloubrro")
    val status: Int,
    @SerializedName("aafychpcakad")
    val msg: String,
    @SerializedName("qpostmkcbarw")
    val data: OrderStatusData
)
