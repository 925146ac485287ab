package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * The customer-service unread count under data.
 */
data class UnreadCountResponse(
    @SerializedName("tgpvrnykosol") val data: UnreadCountData,
    @SerializedName("jhzfwyhcsjqp") val msg: String,
    @SerializedName("kxojtcdqnfyk") val status: Int
)
