/*
 * Holds the unread count that UnreadCountResponse carries as data.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class UnreadCountData(
    @SerializedName("epnbvcyrszkk") val count: Int
)
