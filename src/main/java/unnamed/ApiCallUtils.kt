/*
 * Runs a suspending call and returns its outcome as a Result. Network, HTTP and other exceptions
 * become failures with a prefixed message, while cancellation still propagates.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import retrofit2.HttpException

internal object ApiCallUtils {
    /**
     * replay = 1 keeps the latest 401 event for collectors that subscribe after it was emitted.
     */
    private val unauthorizedEvents = MutableSharedFlow<Unit>(replay = 1)
    val unauthorizedFlow: SharedFlow<Unit> = unauthorizedEvents.asSharedFlow()

    suspend fun <T> safeApiCall(
        apiCall: suspend () -> T
    ): Result<T> {
        return try {
            Result.success(apiCall())
        } catch (e: IOException) {
            // A cancelled request surfaces here as an IOException whose message contains Canceled.
            // It is rethrown as cancellation so the coroutine stops instead of receiving a
            // failure.
            if (e.message?.contains("Canceled") == true) {
                throw CancellationException("Request was cancelled", e)
            } else {
                Result.failure(Exception("Network error: ${e.message}", e))
            }
        } catch (e: HttpException) {
            if (e.code() == 401) {
                unauthorizedEvents.tryEmit(Unit)
            }
            Result.failure(Exception("HTTP error: ${e.code()} - ${e.message()}", e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(Exception("Unknown error: ${e.message}", e))
        }
    }
}
