/*
 * Filters nested inside HistoryRequest, and every field defaults to null, so callers may set any
 * subset of them.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class HistoryFilters(
    @SerializedName("xdudbtp")
    val jobTypes: List<Int>? = null,
    @SerializedName("ldampjigbfrj")
    val status: Int? = null,
    @SerializedName("suzmpucmabak")
    val orderUid: String? = null
)
