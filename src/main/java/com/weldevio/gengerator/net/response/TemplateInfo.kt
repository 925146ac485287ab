/*
 * One template entry read by Gson, where each property accepts its primary JSON key or the
 * alternate one; costFormula is the only nullable field, baseCost is kept as a String, and flags
 * such as isRandomModel are plain Ints.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TemplateInfo(
    @SerializedName("nxypsjzbzlrt", alternate = ["yytrniwswqtp"])
    val baseCost: String,
    @SerializedName("aucsctddxrgj", alternate = ["ivhkrstprlwb"])
    val costFormula: CostFormula?,
    @SerializedName("mgpmmzamzqku", alternate = ["hcywqqibnxud"])
    val jobType: Int,
    @SerializedName("hzzddxcwpzji", alternate = ["sxsvmcepqiwb"])
    val tutorialType: Int,
    @SerializedName("adeomyomooap", alternate = ["fogbxhzfxtjk"])
    val isRandomModel: Int,
    @SerializedName("jojlvoblbaae", alternate = ["kwnahzibmueu"])
    val params: TemplateParams,
    @SerializedName("smkttmzinzgl", alternate = ["xhamffiixhqr"])
    val templateId: Int
) : Serializable
