/*
 * Serializable holder of one integer model ID that Gson reads from a single JSON key.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelInfo(
    @SerializedName("rjkvcqywcmmn")
    val modelId: Int
) : Serializable
