/*
 * Login payload; Gson serializes each field under its @SerializedName key, not under the property
 * name.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * Callers must supply avatarUrl, which may be null, and attributionInfo; loginType defaults to 0
 * and thirdPartyInfo to null.
 */
data class LoginRequest(
    // 登录方式
    @SerializedName("cbmxwztsatog")
    val loginType: Int = 0,
    // 头像链接地址
    @SerializedName("meahzaovkojq")
    val avatarUrl: String?,
    // 第三方信息
    @SerializedName("zqfudkbnhvqx")
    val thirdPartyInfo: ThirdPartyInfo? = null,
    // 归因信息
    @SerializedName("nfzfeuawryoi")
    val attributionInfo: AttributionInfo
)
