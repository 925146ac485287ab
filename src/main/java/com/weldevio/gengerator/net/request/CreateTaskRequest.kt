/*
 * Request body pairing an integer templateId with nested TaskParams, both serialized by Gson under
 * annotated keys.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class CreateTaskRequest(
    @SerializedName("xahmxqnvvnah")
    val templateId: Int,
    @SerializedName("jyyqwiwzidqs")
    val params: TaskParams
)
