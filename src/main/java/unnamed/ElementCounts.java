package unnamed;

/**
 * Parallel arrays of distinct elements and their counts; the first size slots are in use.
 */
public class ElementCounts {
    public Object[] keys;
    public int[] values;
    public int size;

    /**
     * Returns the slot holding key, or -1.
     */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }
}
