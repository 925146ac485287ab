package unnamed;

import java.util.Objects;

/**
 * Live view of the count of a key in an ElementCounts. The key is fixed at construction; index is
 * only a cached slot.
 */
public final class MultisetEntry {
    public final ElementCounts table;
    public final Object key;
    public int index;

    public MultisetEntry(ElementCounts table, int index) {
        this.table = table;
        this.key = table.keys[index];
        this.index = index;
    }

    public final int count() {
        int cachedIndex = this.index;
        Object key = this.key;
        ElementCounts counts = this.table;
        // Re-resolve the cached index if the backing table has changed.
        if (cachedIndex == -1 || cachedIndex >= counts.size || !Objects.equals(key, counts.keys[cachedIndex])) {
            this.index = counts.indexOf(key);
        }
        int index = this.index;
        // Gives 0 once the key is gone, because indexOf then yields -1.
        return index == -1 ? 0 : counts.values[index];
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = false;
        if (object instanceof MultisetEntry) {
            MultisetEntry that = (MultisetEntry) object;
            if (count() == that.count() && Objects.equals(key, that.key)) {
                equal = true;
            }
        }
        return equal;
    }

    /**
     * Uses the current count, so the hash changes when the count changes. This matches equals,
     * which needs the same key and the same count.
     */
    @Override
    public final int hashCode() {
        Object key = this.key;
        int keyHash = key == null ? 0 : key.hashCode();
        return count() ^ keyHash;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(key);
        int count = count();
        // For example, "a" for count 1 and "a x 3" for count 3.
        return count == 1 ? keyText : keyText + " x " + count;
    }
}
