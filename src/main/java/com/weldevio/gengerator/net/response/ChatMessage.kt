package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * 会话记录实体类
 */
data class ChatMessage(
    @SerializedName("evxfomvdslrz") val attachments: List<String>? = null,
    @SerializedName("lncvqqvyryek") val content: String? = null,
    @SerializedName("dsmxlfsbrcng") val chatType: Int,
    @SerializedName("lzvzctpokhgq") val chatId: Int,
    @SerializedName("lamnlpwvnmni") val timestamp: Long
)
