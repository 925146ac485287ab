/*
 * Gson model for base app info: download link, latest version, report and delisted flags, plus
 * optional country, force-update flag, policies and login info.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class BaseInfoData(
    @SerializedName("ouikqgzjkjlh") val downloadLink: String,
    @SerializedName("iftaaeacuafz") val lastVersion: String,
    @SerializedName("vhldlopollht") val enableReport: Boolean,
    @SerializedName("sxjpzstgjcqu") val country: String? = null,
    @SerializedName("hfqcnwxcvqvq") val forceUpdate: Boolean? = null,
    @SerializedName("gjisvqjenpnh") val policies: PoliciesData? = null,
    @SerializedName("hjdlvvmiawlh") val isDelisted: Boolean,
    @SerializedName("xacxrrdxrbzv") val loginInfo: LoginInfoData? = null
)
