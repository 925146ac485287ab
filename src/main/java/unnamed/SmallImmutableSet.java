/*
 * An immutable hash set backed by two arrays: elements in iteration order, and an open-addressed
 * hash table probed linearly by contains. Size, hash code and the mask that indexes the table are
 * all fixed at construction. EMPTY_SET uses one empty array for both arrays. Array copies, the
 * list view and the iterator all read the first elementCount entries of elements.
 */
package unnamed;

public final class SmallImmutableSet extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final SmallImmutableSet EMPTY_SET = new SmallImmutableSet(EMPTY_ARRAY, EMPTY_ARRAY, 0, 0, 0);
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] hashTable;
    /**
     * Must keep hash & hashMask inside hashTable; EMPTY_SET pairs 0 with an empty table, which
     * contains guards against before indexing.
     */
    public final transient int hashMask;
    public final transient int elementCount;

    public SmallImmutableSet(Object[] elements, Object[] hashTable, int hashCodeValue, int hashMask, int elementCount) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.elementCount = elementCount;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] target) {
        Object[] source = this.elements;
        int count = this.elementCount;
        System.arraycopy(source, 0, target, offset, count);
        // Returns the next free offset: copying 3 elements at offset 2 returns 5.
        return offset + count;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj == null) {
            // No null is stored, so null is never contained.
            return false;
        }
        Object[] table = this.hashTable;
        // Without this check, index 0 of an empty table would throw.
        if (table.length == 0) {
            return false;
        }
        // Linear probing over the hash table until an empty slot is hit.
        for (int hash = (int) (0x1b873593L * Integer.rotateLeft((int) (obj.hashCode() * 0xcc9e2d51L), 15)); true; hash++) {
            // hash++ steps to the next slot, and the mask wraps it back to the start at the end of
            // the table.
            int index = hash & this.hashMask;
            Object candidate = table[index];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
        }
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.elementCount;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        // The set owns its whole elements array from index 0, so it is not a view into a larger
        // one.
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int hashCode() {
        // Returns the hash computed at construction and never recomputes it.
        return this.hashCodeValue;
    }

    @Override
    public final ImmutableListBase createAsList() {
        // The list covers only the first elementCount entries of elements.
        return ImmutableListBase.fromArray(this.elementCount, this.elements);
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
