/*
 * Gson model for one category list entry with list parameters, template info and an id.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * Gson skips transient fields, so type is never read from JSON and must be set in code; Java
 * deserialization restores it as 0.
 */
data class CategoryListItem(
    @SerializedName("iuxkcmfqknyk") val listParams: TemplateListParams?,
    @SerializedName("vyfuttiuvarc") val templateInfo: List<TemplateInfo>?,
    @SerializedName("qoxyaisxxkon") val id: Int,
    // Local-only value, not serialized
    @Transient val type: Int
): Serializable
