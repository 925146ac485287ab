/*
 * Gson model of nullable integer login types and a closed-login flag that defaults to false.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class LoginInfoData(
    @SerializedName("ltcanhntpqcl")
    val loginType: List<Int>? = null,
    @SerializedName("luvfhfzherlw")
    val isCloseLogin: Boolean = false
)
