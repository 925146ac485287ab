/*
 * Envelope for recharge options; both data and the list inside it can be null.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class RechargeConfigResponse(
    @SerializedName("famwgoxynuum") val data: RechargeConfigData?,
    @SerializedName("uqmwmbjsyygj") val msg: String,
    @SerializedName("ezoaasdqcpch") val status: Int
)
