/*
 * Uploads every image URI concurrently through the chat view model, one async per URI, and returns
 * the results in input order.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ParallelImageLoader(
    private val imageUris: List<Uri>,
    private val viewModel: ChatViewModel,
    private val context: Context
) {

    suspend fun CoroutineScope.loadAll() : List<Any?>? {
        return try {
            // If any upload throws, awaitAll rethrows it and the whole load yields null rather
            // than a partial list; an empty URI list gives an empty list.
            imageUris.map { uri ->
                async {
                    viewModel.uploadAttachment(uri, context)
                }
            }.awaitAll()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
