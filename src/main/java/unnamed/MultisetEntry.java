package unnamed;

import java.util.Objects;

/**
 * Live view of one key's count in an ElementCounts. The key is fixed at construction; index is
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
        int i = this.index;
        Object k = this.key;
        ElementCounts set = this.table;
        // Re-resolve the cached index if the backing table has changed.
        if (i == -1 || i >= set.size || !Objects.equals(k, set.keys[i])) {
            this.index = set.indexOf(k);
        }
        int idx = this.index;
        // Gives 0 once the key is gone, because indexOf then yields -1.
        return idx == -1 ? 0 : set.values[idx];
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
        int i = key == null ? 0 : key.hashCode();
        return count() ^ i;
    }

    @Override
    public final String toString() {
        String s = String.valueOf(key);
        int n = count();
        // For example, "a" for count 1 and "a x 3" for count 3.
        return n == 1 ? s : s + " x " + n;
    }
}
