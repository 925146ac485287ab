package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/**
 * Coil's disk cache of at most maxSize bytes in directory, whose journal cleanups run on
 * cleanupDispatcher.
 */
class DiskCache(
    maxSize: Long,
    cleanupDispatcher: CoroutineDispatcher,
    fileSystem: FileSystem,
    directory: Path
) : coil.disk.DiskCache by coil.disk.DiskCache.Builder()
    .directory(directory)
    .fileSystem(fileSystem)
    .maxSizeBytes(maxSize)
    .cleanupDispatcher(cleanupDispatcher)
    .build()
