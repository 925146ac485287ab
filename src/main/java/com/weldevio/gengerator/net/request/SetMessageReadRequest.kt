/*
 * Gson request body holding one required integer message ID.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class SetMessageReadRequest(
    @SerializedName("awecmrlobfkh") val messageId: Int,
)
