package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

//设备历史数据接口
data class DeviceHistoryResponse(
    @SerializedName("apowozijhaob")
    val data: DeviceHistoryData,
    @SerializedName("tiaxykswmick")
    val msg: String,
    @SerializedName("fjszalgnwgar")
    val status: Int
) {
}
