/*
 * Wraps one ComplaintStatusData with a message and status code, like the other responses.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class ComplaintStatusResponse(
    @SerializedName("mbgkbkclcwaq") val data: ComplaintStatusData,
    @SerializedName("qfewpmaldlvo") val msg: String,
    @SerializedName("vmndjrsukkod") val status: Int
)
