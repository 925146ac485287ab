package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Task result
 */
data class TaskResult(
    @SerializedName(value = "wamdjrxwgclv", alternate = ["lmvxztpyqshp"])
    val taskFinished: Boolean,
    @SerializedName(value = "klzsowzbdsva", alternate = ["frjsbuinufmx"])
    val taskId: String?,
    @SerializedName(value = "afxalkzpcrbw", alternate = ["ikugyknfpref"])
    val taskResult: TaskResultData? = null
) : Serializable
