/*
 * Carries a history entry's generation parameters as decoded by Gson; only the model is required,
 * and the other fields stay null when their keys are absent.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this without calling the constructor, so a missing model key still leaves the
 * non-null model null.
 */
data class HistoryParams(
    @SerializedName("vrjqheavbril")
    val model: ModelInfo,
    @SerializedName("qyvvzmlusjeb")
    val promptImages: List<String>? = null,
    @SerializedName("hxwuufhgxsrv")
    val duration: Int? = null,
    @SerializedName("kmjdkajvnnfv")
    val quantity: Int? = null,
    @SerializedName("dncxamotpncx")
    val ratio: String? = null,
    @SerializedName("qglumpbagzzh")
    val promptTexts: List<String>? = null,
    @SerializedName("bblueeirbllc")
    val promptVideos: List<String>? = null,
    @SerializedName("zjvcpzkhzonc")
    val promptParams: List<String>? = null,
) : Serializable
