package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 评分
 */
data class RatingRequest(
    @SerializedName("tndzadccuomd")
    val orderId: String,
    @SerializedName("dmgbbcysuafb")
    val score: Double,
)
