/*
 * An LRU cache of image entries where each entry counts by its own size, and every removed entry
 * is passed on to the owner's weak cache.
 */
package unnamed;

import androidx.collection.LruCache;

import coil.memory.MemoryCache;

public final class MemoryCacheLru extends LruCache {
    public final StrongCache owner;

    public MemoryCacheLru(int maxSize, StrongCache owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override // androidx.collection.LruCache
    public final void entryRemoved(boolean evicted, Object entryKey, Object oldValue, Object newValue) {
        MemoryCache.Key key = (MemoryCache.Key) entryKey;
        StrongCacheValue value = (StrongCacheValue) oldValue;
        ((WeakCache) this.owner.target).put(key, value.image, value.extras, value.size);
    }

    @Override // androidx.collection.LruCache
    public final int sizeOf(Object entryKey, Object entryValue) {
        MemoryCache.Key memoryCacheKey = (MemoryCache.Key) entryKey;
        StrongCacheValue cacheValue = (StrongCacheValue) entryValue;
        // Entries count by their stored size, so maxSize caps the total: with maxSize 100, entries
        // of size 60 and 50 cannot both stay.
        return cacheValue.size;
    }
}
