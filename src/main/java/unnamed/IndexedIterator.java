package unnamed;

/**
 * Iterates the indices 0 until size, starting at position, reading each element with get.
 */
public abstract class IndexedIterator {
    public final int size;
    public int position;

    public IndexedIterator(int size, int position) {
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);
}
