package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

//历史账号数据
data class DeviceHistoryItem(
    //邮箱
    @SerializedName("cgzydubqjmqb")
    val email: String,
    //用户id
    @SerializedName("niwaujyaoqzb")
    val userId: Long,
    //登录方式
    @SerializedName("dtjsldyfrmcu")
    val loginType: Int,
    //上次使用时间
    @SerializedName("gzsoavvbvxix")
    val lastUsedTime: Long
) {
}
