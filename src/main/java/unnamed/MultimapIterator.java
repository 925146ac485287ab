/*
 * Flattens MapBasedMultimap's key-to-collection map into one iterator, keeping the current key and
 * that key's value iterator between calls to next.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks every key-value pair of the multimap, key by key, giving entries (kind 0) or values (kind
 * 1).
 */
public final class MultimapIterator implements Iterator {
    public final MapBasedMultimap multimap;
    public final int kind;
    public final Iterator keyIterator;
    public Object key;
    public Iterator valueIterator;

    public MultimapIterator(MapBasedMultimap multimap, int kind) {
        this.multimap = multimap;
        this.kind = kind;
        // The key walk is taken once, at construction, from the multimap's backing map.
        this.keyIterator = multimap.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keyIterator.hasNext() || (valueIterator != null && valueIterator.hasNext());
    }

    @Override
    public Object next() {
        // Moves to the next key only when the current key's values are used up; the first call
        // finds valueIterator null and starts at the first key.
        if (valueIterator == null || !valueIterator.hasNext()) {
            if (!keyIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            Map.Entry entry = (Map.Entry) keyIterator.next();
            key = entry.getKey();
            valueIterator = ((Collection) entry.getValue()).iterator();
        }
        Object value = valueIterator.next();
        // For key a with values [1, 2], kind 0 yields the entries (a, 1) then (a, 2); any other
        // kind yields the bare values 1 and 2.
        return kind == 0 ? new AbstractMap.SimpleImmutableEntry(key, value) : value;
    }
}
