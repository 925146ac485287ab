/*
 * Gson fills this report reply's Boolean result, message and status from the annotated JSON keys.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class ReportResponse(
    @SerializedName("clfkmhrsuxkl")
    val data: Boolean,
    @SerializedName("gvmhjpgmhepf")
    val msg: String,
    @SerializedName("yyqyompvfyxv")
    val status: Int
)
