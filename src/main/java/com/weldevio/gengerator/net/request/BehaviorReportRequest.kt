/*
 * Carries one behavior report as a Gson body, with behaviorParams optional and null by default.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class BehaviorReportRequest(
    @SerializedName("ksjajbrxelyx")
    val behaviorType: Int,

    @SerializedName("xdrcuddisqex")
    val behaviorParams: String? = null,
)
