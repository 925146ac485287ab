package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//公式项数据类
data class FormulaItem(
    @SerializedName(value = "lkoostsnjwct", alternate = ["juaourrajkcq"])
    val operator: String, // 符号
    @SerializedName(value = "fnwuxyanspsv", alternate = ["jkeohcjndqsb"])
    val paramName: String? = null,    // 参数名
    @SerializedName(value = "wdkkakhpxcvf", alternate = ["rudccuprrprs"])
    val constant: Double? = null     // 常量数值
) : Serializable
