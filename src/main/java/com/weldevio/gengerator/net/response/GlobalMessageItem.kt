/*
 * Holds one server message parsed by Gson, which matches the SerializedName strings, not the
 * property names.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key leaves title null or the ints zero despite the
 * non-null types.
 */
data class GlobalMessageItem(
    @SerializedName("kldagspqruny") val content: String? = null,
    @SerializedName("yvyvckjfdnie") val imageUrl: String? = null,
    @SerializedName("kvdxqmqfznny") val jumpParams: String? = null,
    @SerializedName("cfeinrqyhcal") val jumpType: Int? = null,
    @SerializedName("pjvtocvrqaum") val title: String,
    @SerializedName("itajbhxaocvv") val msgType: Int,
    @SerializedName("nfzgcxueaxuw") val id: Int
)
