/*
 * Holds one template's display text and cover media URLs parsed by Gson from JSON; each field is
 * nullable and defaults to null.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field reads from its value key or its alternate key, so a missing key leaves the field
 * null.
 */
data class TemplateListParams(
    @SerializedName(value = "himrummpplwb", alternate = ["cdntndtqcfpn"])
    val tips: String? = null,
    @SerializedName(value = "vtlplcpecdfb", alternate = ["xpmdltjpgxhh"])
    val title: String? = null,
    @SerializedName(value = "epcetjhurgsf", alternate = ["phhlyiteiivd"])
    val coverImageUrl: String? = null,
    @SerializedName(value = "kuivhuzbqyqd", alternate = ["ktxbavkzzvgx"])
    val coverVideoUrl: String? = null
): Serializable
