/*
 * Gson fills this reply from JSON, matching each field to its annotated key rather than its name.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class RatingResponse(
    @SerializedName("hnmmvmkcwhzc") val data: Boolean,
    @SerializedName("asogqibshpvu") val msg: String,
    @SerializedName("dokknmbhgpwp") val status: Int
)
