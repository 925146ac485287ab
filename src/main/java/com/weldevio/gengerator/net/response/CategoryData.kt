/*
 * Pairs category parameters with an optional list of entries; Java serialization succeeds only if
 * both nested types are Serializable.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryData(
    @SerializedName("tcpjcfzlglef") val categoryParams: CategoryParams,
    @SerializedName("twdhrczrjikj") val listInfo: List<CategoryListItem>?
): Serializable
