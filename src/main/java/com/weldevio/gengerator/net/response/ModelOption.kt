/*
 * Serializable model choice read by Gson, holding an ID, a name, a description and an optional
 * list of capabilities.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelOption(
    @SerializedName(value = "nwnyjgltwkxf", alternate = ["gdyjmamjrfij", "hwfyljxwgvgf"])
    val modelId: Int,
    @SerializedName(value = "jafnjhdmnhfs", alternate = ["tdnvytekxjwt", "ajqbjzawshbz"])
    val modelName: String,
    @SerializedName(value = "mshrnhnqbtic", alternate = ["vipifgwfmbal", "tnlolmislekt"])
    val description: String,
    @SerializedName("sikfnyxghcsr")
    val capabilities: List<Capability>? = null
) : Serializable
