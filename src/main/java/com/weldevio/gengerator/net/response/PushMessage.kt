package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

// 消息
data class PushMessage(
    @SerializedName("vfigulypwamb") val content: String? = null,
    @SerializedName("sfhoirjdxngg") val imageUrl: String? = null,
    @SerializedName("rakfhrjzxbqo") val createTime: Long,
    @SerializedName("hwjbswdcaewh") val jumpParams: String,
    @SerializedName("rpxamupknxpi") val jumpType: Int,
    @SerializedName("wdyizqjrayvy") val title: String,
    @SerializedName("votjlxijrxek") val status: Int,
    @SerializedName("ofnypoifpxjq") val id: Int,
)
