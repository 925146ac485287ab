/*
 * A forward-only cursor: position starts where the caller puts it and advances one per next, which
 * throws NoSuchElementException once position reaches size.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterates the first size elements of an array, from index on.
 */
public final class ImmutableListIterator implements ReadOnlyIterator {
    public final Object[] array;
    public final int size;
    public int position;

    public ImmutableListIterator(Object[] array, int size, int position) {
        this.array = array;
        this.size = size;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the current slot, then moves position past it.
        return array[position++];
    }
}
