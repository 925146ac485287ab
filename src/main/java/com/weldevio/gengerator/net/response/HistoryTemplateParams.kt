/*
 * Describes a template tied to a history entry, read by Gson with every field optional.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the cover image URL from either key and writes only the first, and both lists may
 * hold null entries.
 */
data class HistoryTemplateParams(
    @SerializedName("bnlkrnznpnlb")
    val choiceModel: List<ModelOption?>? = null,
    @SerializedName(value = "uszxqmbbgjxw", alternate = ["uszxmbbgjxw"])
    val coverImageUrl: String? = null,
    @SerializedName("yggmqwbgcbnx")
    val coverVideoUrl: String? = null,
    @SerializedName("tgufrybvcpnv")
    val description: String? = null,
    @SerializedName("ugxbkbojthtr")
    val name: String? = null,
    @SerializedName("pwsqxtzqedca")
    val nextStepListTypes: List<Int?>? = null,
) : Serializable
