/*
 * Task payload holding one order identifier; Serializable lets it be written whole.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TaskData(
    @SerializedName("ghepnubivecj")
    val orderUid: String
) : Serializable
