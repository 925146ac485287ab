/*
 * Stripe deposit details; all three strings are nullable and must be checked, while solution is an
 * Int, so a missing key leaves it 0.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class StripeDepositInfo(
    @SerializedName("clientSecret")
    val clientSecret: String?,
    @SerializedName("zygddjmtdedt")
    val sessionId: String?,
    @SerializedName("msroftfojydk")
    val checkoutUrl: String?,
    @SerializedName("jetlijgddjsa")
    val solution: Int = 0
)
