/*
 * Holds the outcome of a failed image request: the drawable to show, if any, the request itself
 * and the throwable that stopped it, with value equality over all three.
 */
package unnamed

import android.graphics.drawable.Drawable

class ErrorResult(
    override val drawable: Drawable?,

    /** The original request. */
    override val request: ImageRequest,

    /** The throwable that caused the request to fail loading. */
    val throwable: Throwable
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ErrorResult &&
                drawable == other.drawable &&
                request == other.request &&
                throwable == other.throwable
    }

    override fun hashCode(): Int {
        // A null drawable hashes as 0, so results that equals() treats as equal also get equal
        // hashes.
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}
