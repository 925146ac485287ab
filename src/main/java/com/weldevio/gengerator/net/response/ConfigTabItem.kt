/*
 * Describes one configuration tab with its categories, parsed by Gson from opaque JSON keys.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * categoryId, tabName, tabKey and categories have no defaults, so the JSON is expected to carry
 * them; only the two icon strings may be left out and become null.
 */
data class ConfigTabItem(
    @SerializedName("B7vN2mS5dF8g")
    val categoryId: Int,
    @SerializedName("tR9sD2fG5hJ7")
    val tabName: String,
    @SerializedName("pL5kF8sD3aR6")
    val tabKey: String,
    @SerializedName("zQ1x7s9G2kP8")
    val tabIconNormal: String? = null,
    @SerializedName("wE4rT7yU9iO0")
    val tabIconSelected: String? = null,
    @SerializedName("nM8bV5cS2dF7")
    val categories: List<Category>,
): Serializable
