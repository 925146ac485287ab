/*
 * Holds a template list reply parsed by Gson: a nullable list of TemplateData, a message and an
 * integer status.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TemplateListResponse(
    @SerializedName("yzfcboqeevbe")
    val data: List<TemplateData>?,
    @SerializedName("alnpmucrhyoo")
    val msg: String,
    @SerializedName("njqezinyumpc")
    val status: Int
) : Serializable
