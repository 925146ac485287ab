/*
 * Carries a single orderId string, serialized by Gson under its annotated key.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class DeleteHistoryRequest(
    @SerializedName("hojxeyojqieg")
    val orderId: String
)
