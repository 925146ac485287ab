package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response for querying status of tasks
 */
data class TaskStatusResponse(
    /**
     * List of task statuses
     */
    @SerializedName("kjklgizwgcrl")
    val data: List<TaskStatusItem>,
    @SerializedName("smllmxibapvf")
    val msg: String,
    @SerializedName("yvltqtxerlfu")
    val status: Int
) : Serializable
