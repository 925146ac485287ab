/*
 * Wraps an iterator over a WrappedCollection's delegate and remembers which delegate object it
 * started from. hasNext and next first call the collection's refreshIfEmpty, then throw
 * ConcurrentModificationException if the delegate is no longer that same object. remove passes
 * through to the underlying iterator, lowers the multimap's totalSize by one and then calls
 * removeIfEmpty on the collection.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Iterates a WrappedCollection's delegate, failing if the delegate was replaced meanwhile, and
 * keeps the multimap's total size in step on remove.
 */
public class WrappedIterator implements Iterator {
    public final WrappedCollection collection;
    public final Iterator delegateIterator;
    public final Object originalDelegate;

    public WrappedIterator(WrappedCollection collection) {
        this(collection, collection.delegate.iterator());
    }

    public WrappedIterator(WrappedCollection collection, Iterator delegateIterator) {
        this.collection = collection;
        this.delegateIterator = delegateIterator;
        // This is captured once, so validateIterator compares object identity, not contents.
        this.originalDelegate = collection.delegate;
    }

    public final void validateIterator() {
        collection.refreshIfEmpty();
        if (collection.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        validateIterator();
        return delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        validateIterator();
        return delegateIterator.next();
    }

    @Override
    public final void remove() {
        delegateIterator.remove();
        collection.multimap.totalSize--;
        collection.removeIfEmpty();
    }
}
