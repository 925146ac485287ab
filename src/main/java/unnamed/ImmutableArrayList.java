/*
 * Read-only list over an array, where get indexes the array directly.
 */
package unnamed;

public final class ImmutableArrayList extends IndexedIterator {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    public final Object[] array;

    public ImmutableArrayList(Object[] array) {
        super(array.length, 0);
        // The array is stored as given, so later writes to it show through get.
        this.array = array;
    }

    @Override
    public final Object get(int i) {
        return this.array[i];
    }
}
