package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 订单投诉请求
 */
data class ComplaintOrderRequest(
    @SerializedName("lyxhlhjifylr")
    val orderId: String,
    
    @SerializedName("ixygndlajyok")
    val complaintType: Int,
    
    @SerializedName("eusoxgsylyco")
    val content: String? = null,
)
