package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 记录事件
 */
data class RecordEventRequest(
    @SerializedName("pihrvzhvztaa")
    val eventType: String,
    @SerializedName("hjbzudezvhao")
    val eventData: String? = null
)
