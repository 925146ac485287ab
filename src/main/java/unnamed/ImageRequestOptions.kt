/*
 * Holds the settings of one image request as an immutable value with hand-written equals and
 * hashCode, so option sets can be compared or used as hash keys. equals compares field by field,
 * and hashCode combines every field into a running total with the multiplier 31, in the same field
 * order as equals.
 */
package unnamed

import coil.request.CachePolicy
import coil.size.Scale

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import okhttp3.Headers

class ImageRequestOptions(
    context: Context,
    bitmapConfig: Bitmap.Config,
    colorSpace: ColorSpace?,
    size: Size,
    scale: Scale,
    allowConversionToBitmap: Boolean,
    allowHardware: Boolean,
    allowRgb565: Boolean,
    diskCacheKey: String?,
    headers: Headers,
    tags: Tags,
    parameters: Parameters,
    memoryCachePolicy: CachePolicy,
    diskCachePolicy: CachePolicy,
    networkCachePolicy: CachePolicy,
) {
    val allowConversionToBitmap: Boolean
    val allowHardware: Boolean
    val allowRgb565: Boolean
    val bitmapConfig: Bitmap.Config
    val colorSpace: ColorSpace?
    val context: Context
    val diskCacheKey: String?
    val diskCachePolicy: CachePolicy
    val headers: Headers
    val size: Size
    val memoryCachePolicy: CachePolicy
    val networkCachePolicy: CachePolicy
    val tags: Tags
    val scale: Scale
    val parameters: Parameters

    /**
     * Each constructor argument is stored as given in the same-named property; nothing is
     * validated or defaulted.
     */
    init {
        this.context = context
        this.bitmapConfig = bitmapConfig
        this.colorSpace = colorSpace
        this.size = size
        this.scale = scale
        this.allowConversionToBitmap = allowConversionToBitmap
        this.allowHardware = allowHardware
        this.allowRgb565 = allowRgb565
        this.diskCacheKey = diskCacheKey
        this.headers = headers
        this.tags = tags
        this.parameters = parameters
        this.memoryCachePolicy = memoryCachePolicy
        this.diskCachePolicy = diskCachePolicy
        this.networkCachePolicy = networkCachePolicy
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageRequestOptions) {
            return false
        }
        val that: ImageRequestOptions = other
        // bitmapConfig, scale and the three cache policies are enums, so identity checks match
        // equality; colorSpace is compared only on API 26 and above, where ColorSpace exists.
        return this.context == that.context && bitmapConfig === that.bitmapConfig && (Build.VERSION.SDK_INT < 26 || this.colorSpace == that.colorSpace) && this.size == that.size && this.scale === that.scale && this.allowConversionToBitmap == that.allowConversionToBitmap && this.allowHardware == that.allowHardware && this.allowRgb565 == that.allowRgb565 && this.diskCacheKey == that.diskCacheKey && this.headers == that.headers && this.tags == that.tags && this.parameters == that.parameters && this.memoryCachePolicy === that.memoryCachePolicy && this.diskCachePolicy === that.diskCachePolicy && this.networkCachePolicy === that.networkCachePolicy
    }

    override fun hashCode(): Int {
        // Each step adds one field's hash and multiplies by 31: with a context hash of 1 and a
        // bitmapConfig hash of 2, the total goes 1 * 31 = 31, then (2 + 31) * 31 = 1023. A null
        // colorSpace or diskCacheKey adds 0, and Int overflow wraps silently.
        val hashCode: Int = this.context.hashCode() * 31
        val hashCode2: Int = (this.bitmapConfig.hashCode() + hashCode) * 31
        val hashCode3: Int = (hashCode2 + (colorSpace?.hashCode() ?: 0)) * 31
        val hashCode4: Int = (this.size.hashCode() + hashCode3) * 31
        // The three Boolean flags go in through nested CommonUtils.combineHash calls, each given
        // the running total, 31 and one flag.
        val combineHash: Int = CommonUtils.combineHash(
            CommonUtils.combineHash(
                CommonUtils.combineHash(
                    (this.scale.hashCode() + hashCode4) * 31,
                    31,
                    allowConversionToBitmap
                ),
                31,
                allowHardware
            ),
            31,
            allowRgb565
        )
        val hashCode5: Int = (combineHash + (diskCacheKey?.hashCode() ?: 0)) * 31
        val hashCode6: Int = (this.headers.hashCode() + hashCode5) * 31
        // Hashes the inner tags.tags and parameters.entries collections, while equals compares the
        // Tags and Parameters objects themselves.
        val hashCode7: Int = (this.tags.tags.hashCode() + hashCode6) * 31
        val hashCode8: Int = (this.parameters.entries.hashCode() + hashCode7) * 31
        val hashCode9: Int = (this.memoryCachePolicy.hashCode() + hashCode8) * 31
        val hashCode10: Int = (this.diskCachePolicy.hashCode() + hashCode9) * 31
        // The last field is added without a further multiply by 31.
        return this.networkCachePolicy.hashCode() + hashCode10
    }
}
