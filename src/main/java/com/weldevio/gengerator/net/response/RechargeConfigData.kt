/*
 * Wraps the option list, which stays null when its key is absent.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class RechargeConfigData(
    @SerializedName("nhrvrceiavab") val depositAmountList: List<RechargeConfig>? = null
)
