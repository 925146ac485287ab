/*
 * Asks for one page of chat history, sized by pageSize and chosen by pageNum.
 */
package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

data class ChatHistoryRequest(
    @SerializedName("nnmzllpizhxl")
    val pageSize: Int,

    @SerializedName("mwvxbbpggxph")
    val pageNum: Int,
)
