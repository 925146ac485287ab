/*
 * Gson model pairing a nullable platform type string with an untyped payload.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class AttributionData(
    @SerializedName("qjydlfwkmazn") val adPlatformType: String?,
    @SerializedName("txovbqjwgcyl") val payload: Any?
)
