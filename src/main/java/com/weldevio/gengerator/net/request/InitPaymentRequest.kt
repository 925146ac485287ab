/*
 * Request body holding one integer configId, serialized by Gson under an annotated key.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class InitPaymentRequest(
    @SerializedName("laqtwcwqcave")
    val configId: Int
)
