package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 获取分类列表请求
 *
 * @property categoryType 分类类型
 */
data class CategoryListRequest(
    @SerializedName("rpozmbkqyrzm")
    val categoryType: Int
)
