/*
 * Gson holder of an optional integer time, which stays null when the JSON leaves it out.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class PayExtraParams(
    @SerializedName("otmdjsgtjvwj")
    val time: Int?
)
