/*
 * Wraps one response: a status code, a text and a list of GlobalMessageItem, and that list can be
 * null.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class GlobalMessagesResponse(
    @SerializedName("xiouxpxemrjt") val data: List<GlobalMessageItem>?,
    @SerializedName("zeudqbxdpkmf") val msg: String,
    @SerializedName("ddljlnaxbjgb") val status: Int
)
