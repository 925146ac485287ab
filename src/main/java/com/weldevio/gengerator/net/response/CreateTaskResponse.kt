/*
 * Wraps the reply to a task creation request as a data payload, a message and an integer status.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * data is a non-null TaskData, so the reply is expected to include it.
 */
data class CreateTaskResponse(
    @SerializedName("qjmdjbuwvavt")
    val data: TaskData,
    @SerializedName("igncildgcwkp")
    val msg: String,
    @SerializedName("akfgvouvpcav")
    val status: Int,
) : Serializable
