/*
 * Pairs shown text with its value; since every parameter has a default, Kotlin adds a no-argument
 * constructor and absent keys stay null.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectionOption(
    @SerializedName("hfxaqitociwz")
    val displayText: String? = null,
    @SerializedName("xrcyndoogqce")
    val value: String? = null
) : Serializable
