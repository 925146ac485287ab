package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 模拟归因。
 */
data class SimulationAttributionRequest(
    /** 数量 */
    @SerializedName("pmyhtbgxecrf") val count: Int,
)
