/*
 * Gson-deserialized template payload holding optional list parameters and an optional list of
 * templates; either may be null.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TemplateData(
    @SerializedName("jiuobhlluitw")
    val listParams: TemplateListParams? = null,
    @SerializedName("wnqmqntfpugf")
    val templateInfo: List<TemplateInfo>? = null
) : Serializable
