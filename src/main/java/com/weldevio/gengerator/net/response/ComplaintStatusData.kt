/*
 * Describes a complaint's state as a required status code with optional display text, button text
 * and transaction id.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class ComplaintStatusData(
    @SerializedName("lfjvqzaggzbo") val status: Int,
    @SerializedName("ugkviqkatlfd") val displayText: String? = null,
    @SerializedName("khsubglyrgjn") val buttonText: String? = null,
    @SerializedName("qdxahrqjpglh") val transactionId: Int? = null,
)
