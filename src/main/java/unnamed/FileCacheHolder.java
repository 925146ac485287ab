/*
 * Pairs an okio FileSystem with a DiskCache built from the same size limit, dispatcher, file
 * system and path, and keeps both as a CacheStore.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class FileCacheHolder implements CacheStore {
    public final FileSystem fileSystem;
    public final DiskCache store;

    public FileCacheHolder(long maxSize, CoroutineDispatcher coroutineDispatcher, FileSystem fileSystem, Path path) {
        this.fileSystem = fileSystem;
        this.store = new DiskCache(maxSize, coroutineDispatcher, fileSystem, path);
    }
}
