package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 已选选项。
 */
data class SelectedOption(
    /** 选项ID */
    @SerializedName("zwayrfmcdaag") val optionId: String? = null,
    /** 已选中项 */
    @SerializedName("hynhyijfdajv") val selectedIndex: Int? = null,
)
