package unnamed

/**
 * Decodes a fetched source into a drawable (Coil's Decoder).
 */
interface ProviderResult {
    suspend fun runLimited(): DrawableItem
}
