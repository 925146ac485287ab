/*
 * Paging values for a transaction history request; unset values stay null, and Gson omits them by
 * default.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class TransactionHistoryRequest(
    @SerializedName("zfvqiamdjjvd")
    val pageNum: Int? = null,
    @SerializedName("cscgmrbyltkv")
    val pageSize: Int? = null,
)
