package unnamed

import coil.ImageLoader
import coil.ImageLoaderFactory

/**
 * Implemented by the application: createComponent() builds its image loader, and as Coil's
 * ImageLoaderFactory the application hands that loader to Coil.imageLoader(context).
 */
interface ImageLoaderProvider : ImageLoaderFactory {
    fun createComponent(): ImageLoader

    override fun newImageLoader(): ImageLoader = createComponent()
}
