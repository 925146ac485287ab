package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 充值配置
 */
data class RechargeConfigRequest(
    @SerializedName("tlomtlsjlcfp")
    val paymentType: Int,
)
