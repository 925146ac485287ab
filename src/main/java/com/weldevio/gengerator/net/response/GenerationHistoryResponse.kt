package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//历史生成数据接口
// 顶层对象：包含状态、消息和列表数据
data class GenerationHistoryResponse(
    @SerializedName("dlcrdbjdsaes")
    val data: List<HistoryItem>? = null,

    @SerializedName("qisbxbgtwzxu")
    val msg: String,
    @SerializedName("qjgkwtwhonfv")
    val status: Int
) : Serializable
