/*
 * Serializable named group of content items; categoryName may be null, while content is declared
 * non-null.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    @SerializedName("kS9dF3gH6jL2") val categoryName: String?,
    @SerializedName("rT5yU8iO1pA3") val content: List<ContentItem>
): Serializable
