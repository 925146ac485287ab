/*
 * Nested inside GuestAccountRequest, and both fields default to null, so an empty instance is
 * valid.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("tuuvqnsdrrdb")
    val deviceModel: String? = null,
    @SerializedName("obavxfoztorx")
    val osVersion: String? = null
)
