/*
 * Gson model holding privacy, user policy and FAQ URLs plus a service email, all declared as
 * non-null strings.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class PoliciesData(
    @SerializedName("kxrcutcxecvh") val privacyUrl: String,
    @SerializedName("gnaujfjbqdvs") val userPolicyUrl: String,
    @SerializedName("jfumwqfttcwh") val serviceEmail: String,
    @SerializedName("reajkxvmglle") val faqUrl: String
)
