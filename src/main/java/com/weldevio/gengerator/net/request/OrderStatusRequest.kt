/*
 * Order status query body holding a single required order number under its Gson key.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class OrderStatusRequest(
    @SerializedName("wjzqenbpazgt")
    val orderNo: String
)
