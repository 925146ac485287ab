package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One saved user-data entry, as saveUserInfo stored it.
 */
data class UserInfoItem(
    @SerializedName("skcwqvycpkmb") val saveType: Int,
    @SerializedName("iranglrcoqgt") val content: String
) : Serializable
