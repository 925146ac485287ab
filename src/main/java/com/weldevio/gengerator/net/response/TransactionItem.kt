/*
 * One transaction entry read by Gson: amount kept as text, a title, integer id and Long creation
 * timestamp.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class TransactionItem(
    @SerializedName("lrlntdsuasyi") val amount: String,
    @SerializedName("ixunouscwcry") val createTimestamp: Long,
    @SerializedName("vqnatguxjgee") val title: String,
    @SerializedName("daeucijigini") val id: Int
)
