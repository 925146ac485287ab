package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 创作任务参数。
 */
data class TaskParams(
    /** 提示词文本列表 */
    @SerializedName("tqqnarxqpmca") val promptTexts: List<String>? = null,
    /** 提示图片列表 */
    @SerializedName("ljamdoudlhke") val promptImages: List<String>? = null,
    /** 提示视频列表 */
    @SerializedName("glhpbcljioag") val promptVideos: List<String>? = null,
    /** 提示参数列表 */
    @SerializedName("mtsjoehbquwp") val promptParams: List<String>? = null,
    /** 时长 */
    @SerializedName("sflzbhfbamim") val duration: Int? = null,
    /** 数量 */
    @SerializedName("aaqrojkkwyqn") val quantity: Int? = null,
    /** 比例 */
    @SerializedName("huzxscixunse") val ratio: String? = null,
    /** 模型选择 */
    @SerializedName("ydqgslcfyehw") val model: ModelSelection? = null,
    /** 已选选项 */
    @SerializedName("nmkampjstnla") val selectedOptions: List<SelectedOption>? = null,
)
