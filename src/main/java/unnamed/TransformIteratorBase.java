package unnamed;

import java.util.Iterator;

/**
 * An iterator over a backing iterator whose elements pass through transform.
 */
public abstract class TransformIteratorBase {
    public final Iterator backingIterator;

    public TransformIteratorBase(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object transform(Object from);
}
