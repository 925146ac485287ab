/*
 * Wraps a layout config reply with a status code and message, and its config payload may be null.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LayoutInfoResponse(
    @SerializedName("apowozijhaob")
    val data: ConfigEntity?,
    @SerializedName("tiaxykswmick")
    val msg: String,
    @SerializedName("fjszalgnwgar")
    val status: Int,
) : Serializable
