package unnamed

/**
 * Makes the fetcher for a piece of data, or returns null to leave the data to the next factory
 * (Coil's Fetcher.Factory).
 */
interface FetcherFactory {
    fun create(data: Any, options: ImageRequestOptions): Fetcher?
}
