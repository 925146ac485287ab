/*
 * Creates a SemaphoreLimitedRunner for each request; all runners share the one semaphore sized by
 * maxConcurrency and the same EXIF policy.
 */
package unnamed

import coil.decode.ExifOrientationPolicy
import kotlinx.coroutines.sync.Semaphore

class SemaphoreFetcherFactory(
    maxConcurrency: Int,
    private val provider: ExifOrientationPolicy
) : ResponseCreator {

    private val semaphore = Semaphore(maxConcurrency)

    override fun create(result: TypedSerializerKey, options: ImageRequestOptions): ProviderResult {
        return SemaphoreLimitedRunner(result.type, options, semaphore, provider)
    }

    /**
     * Any two instances compare equal regardless of their concurrency limit or policy, which
     * matches the class-based hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is SemaphoreFetcherFactory
    }

    override fun hashCode(): Int = SemaphoreFetcherFactory::class.java.hashCode()
}
