package unnamed

import com.google.gson.annotations.SerializedName

/*
 * What a pop-up message's button does (SwitchedLambda case 21 runs it). ToPackagePromotion opens a
 * web page and DimensionAuto does nothing.
 */

/** Opens the "More" list of one template list. */
data class OpenCategoryAction(val id: Int) : AtomicHelper()

/** Opens the purchase dialog. */
object OpenHomeAction : AtomicHelper()

/** Opens one entry of the fund history. */
data class OpenTemplateAction(val id: Int) : AtomicHelper()

/** A global message's jump parameters (its jumpParams JSON), with the keys push messages use. */
data class GlobalJumpParams(
    @SerializedName("mmahglsxqbmz") val link: String? = null,
    @SerializedName("diwrnkhvbrzf") val buttonText: String? = null
)

/** A pop-up message whose button only closes it. */
object NoJumpAction : AtomicHelper()
