/*
 * Another Boolean-result envelope, with each field mapped by Gson through its annotated key.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class ReportBehaviorResponse(
    @SerializedName("ysazymwxgwko") val data: Boolean,
    @SerializedName("lhbhptiditga") val msg: String,
    @SerializedName("ayojtazpryjq") val status: Int
)
