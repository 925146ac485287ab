/*
 * Holds four nullable values that Gson reads and writes under the keys given in each
 * SerializedName annotation. toString labels them NotifJumpParamsZxkq rather than with the class
 * name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NotifJumpParams(
    @SerializedName("sikxenbbmjmr")
    var templateListType: Int?,
    @SerializedName("diwrnkhvbrzf")
    var buttonText: String?,
    @SerializedName("dsfzusbbvska")
    var orderNumber: Int?,
    @SerializedName("mmahglsxqbmz")
    var packageLink: String?
) {
    override fun toString(): String =
        "NotifJumpParamsZxkq(templateListType=$templateListType, buttonText=$buttonText" +
            ", orderNumber=$orderNumber, packageLink=$packageLink)"
}
