/*
 * Gson-read logout response with a Boolean result, a message and an integer status code.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("greteumgfqsk")
    val data: Boolean,
    @SerializedName("pfjsirzcteoo")
    val msg: String,
    @SerializedName("knbkltjaruhj")
    val status: Int
)
