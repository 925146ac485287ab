/*
 * Holds an optional value table and an optional list of formula items parsed by Gson.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When parsing, each field also accepts its alternate key, so either spelling fills it, while
 * serializing writes only the first name.
 */
data class CostFormula(
    @SerializedName(value = "kllcghpavgoi", alternate = ["mqffrqbboqmb"])
    val valueTable: ValueTable? = null,
    @SerializedName(value = "ibqnnbytflud", alternate = ["gqmseezoslhx"])
    val formulas: List<FormulaItem>? = null,
) : Serializable
