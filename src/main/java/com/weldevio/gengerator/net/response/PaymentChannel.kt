/*
 * Gson model for one payment option, mapping fixed JSON keys to a logo URL, name and integer pay
 * type.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName

/**
 * Currency and extraParams are nullable; the other three fields are declared non-null.
 */
data class PaymentChannel(
    @SerializedName("bomnrngmesxl") val logoUrl: String,
    @SerializedName("vhcrchcrjmla") val name: String,
    @SerializedName("ihizazilkidd") val payType: Int,
    @SerializedName("dwgbocpytcxv") val currency: String? = null,
    @SerializedName("fchtrhuuxphb") val extraParams: PayExtraParams? = null
)
