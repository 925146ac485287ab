/*
 * Serializable response envelope for category lists, holding nullable CategoryData plus a message
 * and an integer status.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryListResponse(
    @SerializedName("xsqhcoykicgv") val data: CategoryData?,
    @SerializedName("ssqbrzfvtarv") val msg: String,
    @SerializedName("nuoauqenqurs") val status: Int
): Serializable
