package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 用户上报服务
 */
data class ReportRequest(
    @SerializedName("dtxkhcsjllko")
    val reportType: Int,
    @SerializedName("xgjitmulkixp")
    val targetId: String,
    @SerializedName("tdwslgavgfqy")
    val content: String,
)
