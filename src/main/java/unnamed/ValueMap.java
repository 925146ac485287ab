package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * An unmodifiable map of CBOR keys to CBOR values, in the order of delegate.
 */
public final class ValueMap {
    public final Map delegate;

    public ValueMap(Map delegate) {
        this.delegate = delegate;
    }

    public Entries entrySet() {
        return new Entries();
    }

    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueMap && delegate.equals(((ValueMap) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * The entries of the map, which can only be read.
     */
    public final class Entries {
        public Iterator unmodifiableIterator() {
            return Collections.unmodifiableMap(delegate).entrySet().iterator();
        }
    }
}
