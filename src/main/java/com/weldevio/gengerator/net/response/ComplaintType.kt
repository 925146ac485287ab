/*
 * One complaint type: a numeric id paired with its text.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

data class ComplaintType(
    @SerializedName("dtcadmbzhowy") val typeId: Int,
    @SerializedName("hhupthzkxxjn") val text: String
)
