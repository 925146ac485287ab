/*
 * Wraps the device history list that Gson reads from a response.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * Items stays null when the payload omits its key.
 */
data class DeviceHistoryData(
    //后台返回的列表数据
    @SerializedName("phltfoskutzl")
    val items: List<DeviceHistoryItem>? = null
) {
}
