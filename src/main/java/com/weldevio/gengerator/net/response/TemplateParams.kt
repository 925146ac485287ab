/*
 * Holds a generation template's configuration as Gson reads it from a network response: selectable
 * options, display texts, cover and prompt media, a jump target, and polling and prompt settings.
 */
package com.weldevio.gengerator.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads each property from its SerializedName value or its alternate key but writes only the
 * value; promptSettings has no alternate, so only one key fills it. Every property is nullable, so
 * a key absent from the JSON leaves it null. Java serialization of this class also needs any
 * ModelOption, JumpParams, PollingConfig and PromptSettings it holds to be Serializable, or
 * writing throws NotSerializableException.
 */
data class TemplateParams(
    @SerializedName(value = "rznhzyhqvxpz", alternate = ["mecwfjqcukub"]) val durations: List<Int>? = null,
    @SerializedName(value = "hekemjnevvfs", alternate = ["jniuvhcfcddl"]) val modelOptions: List<ModelOption>? = null,
    @SerializedName(value = "mvxvlnxtmicm", alternate = ["fhmjejuopzmc"]) val quantities: List<Int>? = null,
    @SerializedName(value = "ivpsrnajadke", alternate = ["ovvlbutriuke"]) val ratios: List<String>? = null,
    @SerializedName(value = "dvglcbclsvsu", alternate = ["zwqnnafqpcqg"]) val coverImage: String? = null,
    @SerializedName(value = "ljtzijfqwobq", alternate = ["zgvmfurhzdae"]) val coverVideo: String? = null,
    @SerializedName(value = "ilbwbpqmhocb", alternate = ["qdqusufaftdq"]) val description: String? = null,
    @SerializedName(value = "wmlbvcithuuc", alternate = ["nberzachyexo"]) val name: String? = null,
    @SerializedName(value = "fbcsgnswcdgr", alternate = ["iobjqnvmgkix"]) val generatePageTitle: String? = null,
    @SerializedName(value = "clvclyyohxxm", alternate = ["cfyzdtyxgnvk"]) val generateButtonText: String? = null,
    @SerializedName(value = "owzuopcagafo", alternate = ["nfkdusrutezg"]) val promptImages: List<String>? = null,
    @SerializedName(value = "hlqaizitpvxt", alternate = ["wcihmvgwlaxe"]) val promptTexts: List<String>? = null,
    @SerializedName(value = "ceyskderlaoj", alternate = ["xflehnnmhbtl"]) val promptVideos: List<String>? = null,
    @SerializedName(value = "furefrfjrvhs", alternate = ["ajciycnntuxi"]) val jumpDestination: String? = null,
    @SerializedName(value = "mqeectxcmogm", alternate = ["kyylsapqbxch"]) val jumpParams: JumpParams? = null,
    @SerializedName(value = "rmfgkwuziuxk", alternate = ["lczcgznasjvg"]) val pollingConfig: PollingConfig? = null,
    @SerializedName("kcawppsogvan") val promptSettings: PromptSettings? = null
) : Serializable
