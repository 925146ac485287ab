/*
 * Gson request body for sending a chat message: a required question type, with optional text and a
 * list of attachment strings.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class SendChatRequest(
    @SerializedName("bzblswpruedh") val questionType: Int,
    @SerializedName("nhqfnhkjcrbl") val content: String? = null,
    @SerializedName("xeccgteijxud") val attachments: List<String>? = null,
)
