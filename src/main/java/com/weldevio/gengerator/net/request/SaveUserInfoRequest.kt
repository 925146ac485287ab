package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 用户数据保存服务
 */
data class SaveUserInfoRequest(
    @SerializedName("dotiitrslgbj")
    val saveType: Int,
    @SerializedName("qrtdfflwranb")
    val content: String,
)
