/*
 * Paged history query whose pageSize, pageNum and nested filters all default to null, so
 * HistoryRequest() alone is valid.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class HistoryRequest(
    @SerializedName("qvbopdgqmnfy")
    val pageSize: Int? = null,
    @SerializedName("vzdclvsuvara")
    val pageNum: Int? = null,
    @SerializedName("nxckiyviikla")
    val filters: HistoryFilters? = null
)
