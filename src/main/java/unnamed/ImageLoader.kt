package unnamed

/**
 * Loads image requests; enqueue starts one and returns the handle that cancels it.
 */
interface ImageLoader {
    fun enqueue(imageRequest: ImageRequest): Disposable
}
