package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okio.blackholeSink
import okio.buffer

class CleanupTask(private val diskCache: DiskCache) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Holds the cache's monitor so cleanup cannot interleave with other code synchronized on
        // it.
        synchronized(diskCache) {
            if (!diskCache.initialized || diskCache.closed) {
                return
            }
            try {
                diskCache.processJournal()
            } catch (_: IOException) {
                diskCache.journalError = true
            }
            try {
                // Compacts the journal once 2000 or more redundant entries have built up.
                if (diskCache.redundantOpCount >= 2000) {
                    diskCache.rebuildJournal()
                }
            } catch (_: IOException) {
                diskCache.rebuildError = true
                // After a failed rebuild, journal writes are discarded rather than sent to a
                // broken file.
                diskCache.journalWriter = blackholeSink().buffer()
            }
        }
    }


}
