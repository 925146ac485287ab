/*
 * Sorted-set view that shows only the elements of the wrapped set that pass a predicate. Range
 * views wrap the matching range of the wrapped set with the same predicate, so the filtering
 * carries through.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) unfiltered).comparator();
    }

    @Override
    public final Object first() {
        // Walks in sorted order and returns the first match. With no match it reaches
        // Unreachable.fail.
        final Iterator iterator = unfiltered.iterator();
        iterator.getClass();
        final ObjectPredicate predicate = this.predicate;
        predicate.getClass();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (predicate.apply(next)) {
                return next;
            }
        }
        Unreachable.fail();
        return null;
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) unfiltered).headSet(toElement), predicate);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) unfiltered;
        while (true) {
            Object last = sortedSet.last();
            if (predicate.apply(last)) {
                return last;
            }
            // headSet excludes last, so each pass drops one element from the top. Example:
            // {1,2,3,4} with an odd test checks 4, then returns 3. If nothing matches, last on the
            // emptied set throws NoSuchElementException.
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) unfiltered).subSet(fromElement, toElement), predicate);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) unfiltered).tailSet(fromElement), predicate);
    }

    public FilteredSortedSet(final Set set, final ObjectPredicate objectPredicate) {
        super(set, objectPredicate);
    }
}
