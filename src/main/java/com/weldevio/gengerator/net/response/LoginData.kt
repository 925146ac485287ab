/*
 * Holds a login result read by Gson: a registration flag and a token string.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("cyygghongcud")
    val isRegister: Boolean,
    @SerializedName("sbvqtxunipng")
    val token: String
)
