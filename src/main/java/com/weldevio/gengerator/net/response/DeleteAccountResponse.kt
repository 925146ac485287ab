/*
 * Models a delete-account reply with a Boolean data flag, a message and an integer status.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the config and task responses, it does not implement Serializable.
 */
data class DeleteAccountResponse(
    @SerializedName("kpeamrkfswfq")
    val data: Boolean,
    @SerializedName("tpcxeagnahri")
    val msg: String,
    @SerializedName("wjbdtilxusrs")
    val status: Int,
)
