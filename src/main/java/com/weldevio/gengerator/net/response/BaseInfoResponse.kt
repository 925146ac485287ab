/*
 * Response envelope parsed by Gson: a nullable BaseInfoData body with a message string and an
 * integer status.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class BaseInfoResponse(
    @SerializedName("mdobhobkampo") val data: BaseInfoData?,
    @SerializedName("zdiibjpyreau") val msg: String,
    @SerializedName("xwuoeaxlvuyh") val status: Int
)
