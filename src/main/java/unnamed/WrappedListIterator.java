/*
 * Extends WrappedIterator over a List delegate's ListIterator, starting at the front or at a given
 * index, so the delegate must be a List or the constructors throw ClassCastException. Each
 * backward move, index query, set and add goes through delegateListIterator, so each is checked
 * against a replaced delegate first. add keeps the multimap's totalSize in step and calls addToMap
 * when the collection was empty before the add.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * A WrappedIterator that also walks backwards and sets and adds elements.
 */
public final class WrappedListIterator extends WrappedIterator implements ListIterator {
    public WrappedListIterator(WrappedCollection collection) {
        super(collection, ((List) collection.delegate).listIterator());
    }

    public WrappedListIterator(WrappedCollection collection, int index) {
        super(collection, ((List) collection.delegate).listIterator(index));
    }

    private ListIterator delegateListIterator() {
        validateIterator();
        return (ListIterator) delegateIterator;
    }

    @Override
    public boolean hasPrevious() {
        return delegateListIterator().hasPrevious();
    }

    @Override
    public Object previous() {
        return delegateListIterator().previous();
    }

    @Override
    public int nextIndex() {
        return delegateListIterator().nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegateListIterator().previousIndex();
    }

    @Override
    public void set(Object value) {
        delegateListIterator().set(value);
    }

    @Override
    public void add(Object value) {
        // Emptiness is read before adding, because afterwards the collection is never empty.
        boolean wasEmpty = collection.isEmpty();
        delegateListIterator().add(value);
        collection.multimap.totalSize++;
        if (wasEmpty) {
            collection.addToMap();
        }
    }
}
