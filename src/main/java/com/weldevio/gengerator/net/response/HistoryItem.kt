/*
 * One generation job, parsed by Gson and stored as a Room row in generation_history, keyed by
 * orderUid.
 */
package com.weldevio.gengerator.net.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Room needs type converters to store params, result and templateParams, and Java serialization
 * needs their types to be Serializable too.
 */
@Entity(tableName = "generation_history")
data class HistoryItem(
    @SerializedName("zhxxkcmcqefn") val cost: String,
    @SerializedName("iqqhlsklalsz") val createTimestamp: Long,
    @SerializedName("meggfmqvhjsx") val jobType: Int,
    @SerializedName("ynecjzdrxetd")
    @PrimaryKey val orderUid: String,
    @SerializedName("inbixclzwapj") val params: HistoryParams,
    @SerializedName("kxbtrvxhdroh") val result: List<TaskResult>? = null,
    @SerializedName("zmvqwkettrws") val status: Int,
    @SerializedName("cshkycwwjprf") val templateId: Int,
    @SerializedName("efphgkolfcyn") val templateParams: HistoryTemplateParams
) : Serializable
