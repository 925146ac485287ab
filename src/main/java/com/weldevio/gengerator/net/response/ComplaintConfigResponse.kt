/*
 * Carries the list of complaint types together with the response's message and status code.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class ComplaintConfigResponse(
    @SerializedName("vbmdcrbmlecw") val data: List<ComplaintType>,
    @SerializedName("ofympuimbkoe") val msg: String,
    @SerializedName("hgxlpwobntsd") val status: Int
)
