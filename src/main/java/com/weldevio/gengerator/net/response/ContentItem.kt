/*
 * Pairs an integer type code with a list of integer ids, parsed from JSON.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields are required parameters with no defaults.
 */
data class ContentItem(
    @SerializedName("bV6cS9dF2gH5")
    val type: Int,

    @SerializedName("qW4eR7tY9uI3")
    val listIds: List<Int>
): Serializable
