/*
 * Request body carrying one model id, which Gson serializes under its annotated key.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class ModelSelection(
    @SerializedName("balzbpgfzhqx")
    val modelId: Int
)
