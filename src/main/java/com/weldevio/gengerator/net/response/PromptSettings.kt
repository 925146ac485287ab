/*
 * Serializable Gson model grouping a prompt length limit with a list of PromptSelection entries.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields are nullable.
 */
data class PromptSettings(
    @SerializedName("lthjkudugibs") val maxLength: Int? = null,
    @SerializedName("dqasjfhbbgnb") val selections: List<PromptSelection>? = null
) : Serializable
