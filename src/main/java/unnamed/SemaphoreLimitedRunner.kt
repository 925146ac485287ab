/*
 * Decodes a bitmap only while holding a permit from the shared semaphore, which caps concurrent
 * decodes; the finally block returns the permit even when decoding throws.
 */
package unnamed

import coil.decode.ExifOrientationPolicy
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class SemaphoreLimitedRunner(val dataSource: ImageDataSource, val converter: ImageRequestOptions, val semaphore: Semaphore, val config: ExifOrientationPolicy) : ProviderResult {

    override suspend fun runLimited(): DrawableItem {
        semaphore.acquire()
        try {
            return runInterruptible { decodeBitmap() }
        } finally {
            semaphore.release()
        }
    }
}
