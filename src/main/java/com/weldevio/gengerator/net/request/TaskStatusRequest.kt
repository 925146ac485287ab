package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 批量查询任务状态。
 */
data class TaskStatusRequest(
    /** 订单UID列表 */
    @SerializedName("cjhliiqisotu") val orderUids: List<String>,
)
