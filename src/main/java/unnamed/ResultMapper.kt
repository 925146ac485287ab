package unnamed

/**
 * Resolves the size an image request is loaded at, suspending until it is known.
 */
interface ResultMapper {
    suspend fun awaitSize(): Size
}
