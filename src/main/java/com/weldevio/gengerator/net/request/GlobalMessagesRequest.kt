/*
 * Request body holding one required integer msgType, serialized by Gson under an annotated key.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class GlobalMessagesRequest(
    @SerializedName("nsatgftwqozy")
    val msgType: Int
)
