package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// 顶层对象：包含状态、消息和列表数据
data class GetUserInfoResponse(
    @SerializedName("eqeaxyeiytob")
    val data: List<UserInfoItem>,
    @SerializedName("vapbnnjfisdv")
    val msg: String,
    @SerializedName("zcqbnpfhrjxc")
    val status: Int
) : Serializable
