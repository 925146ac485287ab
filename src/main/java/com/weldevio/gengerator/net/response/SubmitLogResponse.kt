/*
 * Log submission reply; fields are declared in a different order from the other replies, but Gson
 * matches them by key.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class SubmitLogResponse(
    @SerializedName("tcgegytqgtwd")
    val msg: String,
    @SerializedName("mnjpaitdcmmb")
    val status: Int,
    @SerializedName("xbkdjsqsfvui")
    val data: Boolean
)
