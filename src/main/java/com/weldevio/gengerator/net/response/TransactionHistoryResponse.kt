/*
 * Wraps a list of transaction records with a message and integer status read by Gson.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class TransactionHistoryResponse(
    @SerializedName("rrcwnhilrwcv") val data: List<TransactionItem>,
    @SerializedName("mralkiykhibm") val msg: String,
    @SerializedName("fcinzaobxmqr") val status: Int
)
