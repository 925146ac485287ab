/*
 * An immutable list held straight over a caller's array. The array is kept, not copied, so writes
 * to it show through, and only the first size slots count. Iteration, copying and the internal
 * range all use that same bound.
 */
package unnamed;

/**
 * An immutable list over the first size elements of an array.
 */
public class ImmutableListBase extends ImmutableList {
    public final Object[] array;
    public final int size;

    public ImmutableListBase(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static ImmutableListBase fromArray(int length, Object[] array) {
        return new ImmutableListBase(array, length);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ReadOnlyIterator listIterator(int index) {
        return new ImmutableListIterator(array, size, index);
    }

    @Override
    public ReadOnlyIterator readOnlyIterator() {
        return listIterator(0);
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int copyIntoArray(int offset, Object[] target) {
        // Copies exactly size elements from index 0 and returns the next free index in target; for
        // example, offset 2 and size 3 return 5.
        System.arraycopy(array, 0, target, offset, size);
        return offset + size;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int internalArrayEnd() {
        return size;
    }
}
