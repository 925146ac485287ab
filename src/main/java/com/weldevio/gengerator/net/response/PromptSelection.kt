/*
 * Serializable Gson model for one prompt choice: an id, display name, default index and option
 * list.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, and nothing here checks defaultIndex against the size of options.
 */
data class PromptSelection(
    @SerializedName("udwvtsvpdgqn") val id: String? = null,
    @SerializedName("batsatsuyihn") val displayName: String? = null,
    @SerializedName("vjrvoihnjaou") val defaultIndex: Int? = null,
    @SerializedName("pjbuhialnhiq") val options: List<SelectionOption>? = null
) : Serializable
