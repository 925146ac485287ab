/*
 * Attribution simulation reply; data is nullable, so callers must handle a reply that carries only
 * message and status.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class SimulationAttributionResponse(
    @SerializedName("wnsgkpyrbxhc")
    val data: AttributionData?,
    @SerializedName("bzfpiyltogwa")
    val msg: String,
    @SerializedName("xclkdwrnvjqu")
    val status: Int
)
