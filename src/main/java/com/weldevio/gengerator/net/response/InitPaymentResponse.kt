package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * 初始化充值接口返回
 */
data class InitPaymentResponse(
    /**
     * 响应数据实体（充值初始化信息）
     */
    @SerializedName("pbdsrqpwiqme")
    val data: InitPaymentData,

    @SerializedName("lgsrtiwafdva")
    val msg: String,

    /**
     * 响应状态码
     */
    @SerializedName("dkswxvqzqism")
    val status: Int,
)
