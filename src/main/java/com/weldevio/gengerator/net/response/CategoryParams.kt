/*
 * Holds a category's title, tips, cover image and cover video as parsed by Gson.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a missing key leaves it null.
 */
data class CategoryParams(
    @SerializedName("atirgewsivfb") val title: String? = null,
    @SerializedName("arwbfwsievkw") val tips: String? = null,
    @SerializedName("lggbtvoituzb") val coverImage: String? = null,
    @SerializedName("ewfagicewnbk") val coverVideo: String? = null,
) : Serializable
