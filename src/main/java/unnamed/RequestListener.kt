package unnamed

/**
 * The image loader's side of its requests, handed to the request service and the request executor.
 */
class RequestListener(val imageLoader: ImageLoaderImpl)
