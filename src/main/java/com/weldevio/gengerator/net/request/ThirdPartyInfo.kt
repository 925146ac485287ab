/*
 * Third-party sign-in fields sent as a Gson request body; every field defaults to null, and Gson's
 * default settings leave null fields out of the JSON.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class ThirdPartyInfo(
    @SerializedName("pytqwtzvdnlw")
    val token: String? = null,
    @SerializedName("cetmdafbalhe")
    val username: String? = null,
    @SerializedName("afbcetalhemd")
    val eMaile: String? = null,
    @SerializedName("xadafbclheme")
    val password: String? = null,
)
