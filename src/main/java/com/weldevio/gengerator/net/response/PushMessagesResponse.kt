package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

// 消息列表
data class PushMessagesResponse(
    @SerializedName("nzufggnckztg") val data: List<PushMessage>?,
    @SerializedName("ebeeafjssubz") val msg: String,
    @SerializedName("qyqnskapqrch") val status: Int
)
