package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 跳转参数
 */
data class JumpParams(
    @SerializedName(value = "wteyihhjxqjg", alternate = ["qzwivvcrqpdp"])
    val jumpType: Int? = null,
) : Serializable
