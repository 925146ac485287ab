/*
 * Envelope for GuestAccountData with a text and a status; Gson leaves data null if its key is
 * missing.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class GuestAccountResponse(
    @SerializedName("emnfknotinir") val data: GuestAccountData,
    @SerializedName("tiqxsijibxlk") val msg: String,
    @SerializedName("epfgfcvzhpqy") val status: Int
)
