package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Factors of a cost formula, indexed by the selected model and the selected duration.
 */
data class ValueTable(
    @SerializedName("mmgtfhheycix") val models: List<Double>? = null,
    @SerializedName("mqvwrctpgnxt") val durations: List<Double>? = null
) : Serializable
