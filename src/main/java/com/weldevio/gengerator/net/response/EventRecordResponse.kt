package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

//事件记录提交
data class EventRecordResponse(
    @SerializedName("mkaskddtejog")
    val status: Int,
    @SerializedName("dcmorrbqfkmo")
    val msg: String,
    @SerializedName("zensjcizwmsv")
    val data: Any? = null
) {
}
