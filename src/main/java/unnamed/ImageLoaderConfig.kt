/*
 * Holds the dispatchers, transition and event-listener factories, bitmap config and three cache
 * policies for an image loader. As a data class, its generated equals compares these ten values.
 * Its hashCode is overridden to fold the same values, plus fixed constants, with the usual 31
 * multiplier in a set order. The companion's copy lets Java callers replace only the memory cache
 * policy.
 */
package unnamed

import android.graphics.Bitmap
import coil.EventListener
import coil.request.CachePolicy
import coil.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher

// Helper data class to hold configuration parameters
data class ImageLoaderConfig(
    val ioDispatcher: CoroutineDispatcher,
    val fetcherDispatcher: CoroutineDispatcher,
    val decoderDispatcher: CoroutineDispatcher,
    val transformationDispatcher: CoroutineDispatcher,
    val transitionFactory: Transition.Factory,
    val eventListenerFactory: EventListener.Factory,
    val bitmapConfig: Bitmap.Config,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
) {
    /**
     * This hash stays consistent with the generated equals. The only inputs besides the ten
     * properties are constants, so equal configs always hash alike.
     */
    override fun hashCode(): Int {
        var result = ioDispatcher.hashCode()
        result = 31 * result + fetcherDispatcher.hashCode()
        result = 31 * result + decoderDispatcher.hashCode()
        result = 31 * result + transformationDispatcher.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + eventListenerFactory.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        // fixed values hashed in between: true, false and three nulls
        result = 31 * result + true.hashCode()
        result = 31 * result + false.hashCode()
        // This equals three rounds of 31 * result + 0, since each of the three null slots adds 0.
        // For example, with result r it becomes 31 * (31 * (31 * r)).
        result = 31 * 31 * 31 * result
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }

    companion object {
        /** copy(memoryCachePolicy = ...) as Java calls it: a null policy keeps config's. */
        @JvmStatic
        fun copy(config: ImageLoaderConfig, memoryCachePolicy: CachePolicy?, mask: Int): ImageLoaderConfig =
            config.copy(memoryCachePolicy = memoryCachePolicy ?: config.memoryCachePolicy)
    }
}
