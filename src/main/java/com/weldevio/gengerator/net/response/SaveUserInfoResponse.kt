/*
 * Gson fills this save-user-info reply's Boolean result, message and status, and Serializable lets
 * Java serialization write the whole object.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SaveUserInfoResponse(
    @SerializedName("ppnvevfcfnlm")
    val data: Boolean,
    @SerializedName("ykupnkoavcfl")
    val msg: String,
    @SerializedName("cqxijrrjgphv")
    val status: Int
) : Serializable
