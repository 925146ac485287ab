package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 模板列表请求。
 */
data class TemplateListRequest(
    /** 列表类型 */
    @SerializedName("qoxyaisxxkon") val listType: Any,
)
