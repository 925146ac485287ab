package unnamed;

/**
 * An immutable list.
 */
public abstract class ImmutableList extends ImmutableCollection {
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(EMPTY_ARRAY, 0, 0);

    public abstract ReadOnlyIterator listIterator(int index);

    /**
     * Views the first length elements of array as a list; the array is not copied.
     */
    public static ImmutableList asImmutableList(int length, Object[] array) {
        return ImmutableListBase.fromArray(length, array);
    }
}
