package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * One tutorial: the template tutorialType it belongs to and its image URLs.
 */
data class TutorialItem(
    @SerializedName("yjexhmmpcfom") val tutorialType: Int,
    @SerializedName("rienriwnlvmh") val images: List<String>? = null
)
