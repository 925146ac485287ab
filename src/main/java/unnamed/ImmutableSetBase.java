/*
 * Base for immutable sets that supplies Set equality and hashing, and caches a list view built
 * from the set's elements.
 */
package unnamed;

import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollection implements Set {
    public transient ImmutableList cachedAsList;

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;

        // Two sets are equal when their sizes match and this set contains every element of the
        // other. A NullPointerException or ClassCastException from contains counts as not equal.
        if (object instanceof Set) {
            Set otherSet = (Set) object;
            try {
                if (size() != otherSet.size()) return false;
                return containsAll(otherSet);
            } catch (final NullPointerException | ClassCastException ignored) {
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sum of the element hashes, with null counted as 0, as the Set hashCode contract
        // requires.
        int hash = 0;
        for (final Object next : this) {
            hash += (next != null) ? next.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public ImmutableList asList() {
        // Reads the cache once. The list is built on first use and then kept, and transient leaves
        // it out of the serialized form.
        final var localAsList = cachedAsList;
        return (localAsList == null) ? (cachedAsList = createAsList()): localAsList;
    }

    public ImmutableList createAsList() {
        Object[] array = toArray(ImmutableCollection.EMPTY_ARRAY);
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.asImmutableList(array.length, array);
    }
}
