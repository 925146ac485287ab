package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * 会话列表响应实体类
 */
data class ChatHistoryResponse(
    @SerializedName("amadscwhdhcf") val data: List<ChatMessage>,
    @SerializedName("dhjrnqebplln") val msg: String,
    @SerializedName("kxhtdwzyjocf") val status: Int
)
