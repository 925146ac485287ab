/*
 * Serializable Gson model holding one capability type string.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Capability(
    @SerializedName("plhkyqrvqhmj") val type: String
): Serializable
