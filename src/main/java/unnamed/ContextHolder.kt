package unnamed

import android.content.Context
import coil.EventListener
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import okhttp3.Call

/**
 * The image loader's builder (Coil's ImageLoader.Builder with its fields open). prepare() sets
 * Coil's default request options; the memory cache, disk cache and call factory are lazies, Coil's
 * own where left unset; build() hands all of it to Coil and returns the loader.
 */
class ContextHolder(@JvmField val value: Context) {
    @JvmField var memoryCacheLazy: Lazy<*>? = null
    @JvmField var diskCacheLazy: Lazy<*>? = null
    @JvmField var callFactoryLazy: Lazy<*>? = null
    @JvmField var components: RequestComponents? = null
    lateinit var options: ImageLoaderConfig

    fun prepare() {
        val defaults = DefaultRequestOptions()
        options = ImageLoaderConfig(
            defaults.interceptorDispatcher, defaults.fetcherDispatcher, defaults.decoderDispatcher,
            defaults.transformationDispatcher, defaults.transitionFactory, EventListener.Factory.NONE,
            defaults.bitmapConfig, defaults.memoryCachePolicy, defaults.diskCachePolicy, defaults.networkCachePolicy
        )
    }

    fun build(): ImageLoader {
        val builder = ImageLoader.Builder(value)
            .interceptorDispatcher(options.ioDispatcher)
            .fetcherDispatcher(options.fetcherDispatcher)
            .decoderDispatcher(options.decoderDispatcher)
            .transformationDispatcher(options.transformationDispatcher)
            .transitionFactory(options.transitionFactory)
            .eventListenerFactory(options.eventListenerFactory)
            .bitmapConfig(options.bitmapConfig)
            .memoryCachePolicy(options.memoryCachePolicy)
            .diskCachePolicy(options.diskCachePolicy)
            .networkCachePolicy(options.networkCachePolicy)
        memoryCacheLazy?.let { lazy -> builder.memoryCache { lazy.value as MemoryCache? } }
        diskCacheLazy?.let { lazy -> builder.diskCache { lazy.value as DiskCache? } }
        callFactoryLazy?.let { lazy -> builder.callFactory { lazy.value as Call.Factory } }
        components?.let { builder.components(it.registry) }
        return builder.build()
    }
}
