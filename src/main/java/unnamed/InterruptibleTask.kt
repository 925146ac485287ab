/*
 * Decodes a GIF under runInterruptible, so cancelling the coroutine interrupts the blocking
 * decode.
 */
package unnamed

import kotlinx.coroutines.runInterruptible

class InterruptibleTask(val client: ImageDataSource, val config: ImageRequestOptions) : ProviderResult {

    override suspend fun runLimited(): DrawableItem = runInterruptible { decodeGif() }
}
