package unnamed;

import androidx.collection.LruCache;

import coil.memory.MemoryCache;

public final class MemoryCacheLru extends LruCache {
    public final StrongCache owner;

    public MemoryCacheLru(int i, StrongCache dispatchRunnable) {
        super(i);
        this.owner = dispatchRunnable;
    }

    @Override // androidx.collection.LruCache
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        MemoryCache.Key key = (MemoryCache.Key) obj;
        StrongCacheValue value = (StrongCacheValue) obj2;
        ((WeakCache) this.owner.target).put(key, value.image, value.extras, value.size);
    }

    @Override // androidx.collection.LruCache
    public final int sizeOf(Object obj, Object obj2) {
        MemoryCache.Key memoryCacheKey = (MemoryCache.Key) obj;
        StrongCacheValue cacheValue = (StrongCacheValue) obj2;
        int i = cacheValue.size;
        return i;
    }
}
