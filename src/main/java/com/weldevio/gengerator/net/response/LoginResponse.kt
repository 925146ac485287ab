/*
 * Gson-read response envelope that pairs a LoginData result with a message and an integer status
 * code.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("bmziakimmnnj")
    val data: LoginData,
    @SerializedName("pcnejijqiiav")
    val msg: String,
    @SerializedName("fnrdqsubvegr")
    val status: Int
)
