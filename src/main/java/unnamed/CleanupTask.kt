/*
 * Runs one cleanup pass over a Coil DiskLruCache as a suspend lambda and ignores the scope it is
 * given. While holding the cache's monitor, it returns early if the cache is not initialized or is
 * already closed. Otherwise it trims to size, then rewrites the journal once 2000 redundant
 * operations have built up. An IOException from either step is caught and recorded in that step's
 * failure flag instead of propagating.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okio.blackholeSink
import okio.buffer
import okio.BufferedSink
import coil.disk.DiskLruCache

internal class CleanupTask(private val diskCache: DiskLruCache) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Locking on the cache instance means this pass cannot interleave with other code that
        // synchronizes on the same object.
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
                // The threshold is inclusive: 2000 operations since the last rewrite trigger
                // writeJournal, while 1999 do not.
                if (diskCache.redundantOpCount >= 2000) {
                    diskCache.rebuildJournal()
                }
            } catch (_: IOException) {
                diskCache.rebuildError = true
                // After a failed rebuild, later journal writes go to a sink that discards every
                // byte, so they stop throwing.
                diskCache.journalWriter = blackholeSink().buffer()
            }
        }
    }


}

/*
 * Coil's DiskLruCache keeps what its cleanup touches private; the copy's names reach its fields
 * (initialized, closed, mostRecentTrimFailed, operationsSinceRewrite, mostRecentRebuildFailed,
 * journalWriter) and methods (trimToSize, writeJournal).
 */
private val DiskLruCache.initialized get() = libraryField(this, "initialized") as Boolean
private val DiskLruCache.closed get() = libraryField(this, "closed") as Boolean
private fun DiskLruCache.processJournal() { libraryMethod("trimToSize", this) }
private var DiskLruCache.journalError: Boolean
    get() = libraryField(this, "mostRecentTrimFailed") as Boolean
    set(value) = setLibraryField(this, "mostRecentTrimFailed", value)
private val DiskLruCache.redundantOpCount get() = libraryField(this, "operationsSinceRewrite") as Int
private fun DiskLruCache.rebuildJournal() { libraryMethod("writeJournal", this) }
private var DiskLruCache.rebuildError: Boolean
    get() = libraryField(this, "mostRecentRebuildFailed") as Boolean
    set(value) = setLibraryField(this, "mostRecentRebuildFailed", value)
private var DiskLruCache.journalWriter: BufferedSink?
    get() = libraryField(this, "journalWriter") as BufferedSink?
    set(value) = setLibraryField(this, "journalWriter", value)
