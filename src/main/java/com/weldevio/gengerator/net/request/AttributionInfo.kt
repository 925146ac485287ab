package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 上报归因信息请求
 * @param attributionParams 归因参数
 * @param appsflyerId AppsFlyer ID
 * @param platformId 平台ID
 */
data class AttributionInfo(
    @SerializedName("opbbpnusuejc")
    val appsflyerId: String,

    @SerializedName("ueetdeqrnxqa")
    val platformId: Int,

    @SerializedName("dxhlmlbdqtgr")
    val attributionParams: String,
)
