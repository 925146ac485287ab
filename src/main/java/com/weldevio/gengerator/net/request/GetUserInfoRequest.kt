/*
 * Request body holding one required integer saveType, serialized under an annotated key.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class GetUserInfoRequest(
    @SerializedName("gvbffnmijpif")
    val saveType: Int
)
