/*
 * Query for push messages, filtered by page, time range and push status; every field is optional.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, so callers set only the paging, time or status
 * filters they need.
 */
data class PushMessagesRequest(
    // 页大小
    @SerializedName("dasaktbgdjru")
    val pageSize: Int? = null,
    // 页码
    @SerializedName("cusbwmjvlvem")
    val pageNum: Int? = null,
    // 查询开始时间戳
    @SerializedName("khjcyhpcwcej")
    val startTime: Long? = null,
    // 查询结束时间戳
    @SerializedName("ogvijymygsqv")
    val endTime: Long? = null,
    // 推送状态
    @SerializedName("igzakisbdffe")
    val status: Int? = null
)
