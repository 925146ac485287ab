package unnamed

/**
 * Fetches an image's data (Coil's Fetcher): a source to decode, or a drawable ready to show.
 */
interface Fetcher {
    suspend fun fetch(): SerializerKeyBase?
}
