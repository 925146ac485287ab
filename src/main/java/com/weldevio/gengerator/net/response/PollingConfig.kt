/*
 * Serializable Gson model for polling timing, with both values nullable.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson accepts each value under either its primary key or its alternate key.
 */
data class PollingConfig(
    @SerializedName(value = "vsqbbpurphoe", alternate = ["crzgnnyyyfyz"])
    val startDelay: Int? = null,
    @SerializedName(value = "kfwnkdruyylw", alternate = ["bdtsvmfpvljz"])
    val interval: Int? = null
) : Serializable
