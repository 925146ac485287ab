/*
 * Gson request body wrapping one required log string.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class SubmitLogRequest(
    @SerializedName("bkwjcnbzjrhn") val logInfo: String,
)
