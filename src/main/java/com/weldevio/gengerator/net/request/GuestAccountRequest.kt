/*
 * Requires a string identifier and a DeviceInfo, while platformId and attributionParams default to
 * null so callers may leave them out.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class GuestAccountRequest(
    @SerializedName("htahjapoydxb")
    val appsflyerId: String,
    @SerializedName("vnypohnmtgas")
    val platformId: Int? = null,
    @SerializedName("gtbsurchjkqz")
    val attributionParams: String? = null,
    @SerializedName("utufchpgywxd")
    val deviceInfo: DeviceInfo
)
