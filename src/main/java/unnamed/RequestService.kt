package unnamed

/**
 * The image loader's request service; createError builds the result of a failed request.
 */
class RequestService(val imageLoader: ImageLoaderImpl, val listener: RequestListener) {

    companion object {
        /**
         * A request whose data is null shows its fallback drawable when it has one; any other
         * failure, or no fallback, shows the error drawable.
         */
        fun createError(request: ImageRequest, throwable: Throwable): ErrorResult {
            val fallback = if (throwable is NullRequestDataException) request.fallbackDrawable?.drawable(request.context) else null
            return ErrorResult(fallback ?: getDimension(request, request.errorResId), request, throwable)
        }
    }
}
