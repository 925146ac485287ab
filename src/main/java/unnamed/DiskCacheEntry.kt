/*
 * Holds image data that starts as an open stream and can be copied once into a temp file in a
 * lazily supplied cache directory. materialize writes the stream to disk and drops both the stream
 * and the directory supplier, after which openSource reopens the file. close marks the entry
 * closed, closes any open stream and deletes the file. materialize, getFile and openSource throw
 * once closed, and these three and close are synchronized on the entry.
 */
package unnamed

import java.io.File
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer

internal class DiskCacheEntry(
    @JvmField var source: BufferedSource?,
    @JvmField var directory: (() -> File)?,
    @JvmField val metadata: Checks,
) : ImageDataSource() {
    @JvmField var cachedPath: Path? = null
    @JvmField var closed: Boolean = false

    @Synchronized
    override fun materialize(): Path {
        val isClosed = closed
        if (isClosed) {
            throw IllegalStateException("closed")
        }
        val cachedFile = cachedPath
        // Repeat calls return the same file without copying again.
        if (cachedFile != null) return cachedFile
        // Requires directory to be non-null, which holds until the first successful materialize
        // clears it.
        val cacheDirectory = directory!!()
        if (!cacheDirectory.isDirectory) {
            throw IllegalStateException("cacheDirectory must be a directory.")
        }
        val file = File.createTempFile("tmp", null, cacheDirectory)
        val tempPath = file.toOkioPath()
        // Copy the whole source into the temp file; the sink is closed even on failure.
        FileSystem.SYSTEM
            .sink(tempPath)
            .buffer()
            .use { sink ->
                sink.writeAll(source!!)
            }
        // Clearing source makes openSource reopen the temp file instead of returning the stream
        // that was just drained.
        source = null
        cachedPath = tempPath
        directory = null
        return tempPath
    }

    @Synchronized
    override fun getFile(): Path? {
        val isClosed = closed
        if (isClosed) {
            throw IllegalStateException("closed")
        }
        return cachedPath
    }

    override fun getMetadata(): Checks {
        return metadata
    }

    @Synchronized
    override fun close() {
        closed = true
        val source = this.source
        if (source != null) {
            closeQuietly(source)
        }
        val cachedPath = this.cachedPath
        if (cachedPath != null) {
            // Removes the temp file written by materialize.
            FileSystem.SYSTEM.delete(cachedPath)
        }
    }

    @Synchronized
    override fun openSource(): BufferedSource {
        val isClosed = closed
        if (isClosed) {
            throw IllegalStateException("closed")
        }
        val fileSource = source
        // Before materialize this is the original stream; afterwards it is the stream over the
        // temp file, stored so close can close it.
        if (fileSource != null) return fileSource
        val buffer = FileSystem.SYSTEM
            .source(cachedPath!!)
            .buffer()
        source = buffer
        return buffer
    }
}
