/*
 * Carries a user id, polling and anonymous flags, and an optional token and mode for one guest
 * account, all filled by Gson.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class GuestAccountData(
    @SerializedName("uymzbllaudmy") val userId: Long,
    @SerializedName("lfrbznyskcjo") val needPolling: Boolean,
    @SerializedName("zepgvpbmvngj") val isAnonymous: Boolean,
    @SerializedName("rspmctmahqvd") val anonymousToken: String? = null,
    @SerializedName("cvirnrlsrbeg") val hideMode: Int? = null
)
