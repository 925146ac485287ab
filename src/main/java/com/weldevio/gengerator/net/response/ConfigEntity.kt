/*
 * Holds app configuration that Gson parses from JSON, where each property is read from the opaque
 * key in its SerializedName annotation rather than from its Kotlin name.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and an
 * instance built without hideDeleteAccount gets true.
 */
data class ConfigEntity(
    @SerializedName("7s9G2kP8zQ1x")
    val templateReports: List<String>? = null,
    @SerializedName("L5kF3sD9aR2b")
    val hideDeleteAccount: Boolean? = true,
    @SerializedName("mZ8pE4sT7gH1")
    val email: String? = null,
    @SerializedName("jK2dF9sA5gH6")
    val configTabItems: List<ConfigTabItem>? = null
) : Serializable
