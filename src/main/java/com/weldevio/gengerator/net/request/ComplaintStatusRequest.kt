package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 订单投诉状态请求
 */
data class ComplaintStatusRequest(
    @SerializedName("akowerzzkdej")
    val orderId: String
)
