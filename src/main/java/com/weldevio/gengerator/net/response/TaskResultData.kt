package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Task result data
 */
data class TaskResultData(
    @SerializedName(value = "ziwzrhocglgg", alternate = ["zraotfmxqlki"])
    val resultVideos: List<String>? = null,
    @SerializedName(value = "xmijzuvlfnsk", alternate = ["owlbiqpgnbpm"])
    val resultImages: List<String>? = null,
    @SerializedName(value = "xcpfllgivcwr", alternate = ["cxbnydkiarad"])
    val resultTexts: List<String>? = null,
    @SerializedName(value = "xurtvbzofcvw", alternate = ["shdtbcrlrgmi"])
    val resultParams: List<String>? = null
) : Serializable
