package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Task item info of a task status response
 */
data class TaskStatusItem(
    /**
     * Order uid
     */
    @SerializedName("dxporeqgwlsb")
    val orderUid: String,
    /**
     * Task results
     */
    @SerializedName("axxzmyivqfmu")
    val result: List<TaskResult>? = null,
    /**
     * Order status
     */
    @SerializedName("fmauuegmlrdk")
    val status: Int
) : Serializable
