/*
 * Presents the elements of a backing set that pass a predicate, without storing them. Each
 * iterator or size call walks the whole backing set again, so later changes to that set show up.
 * For example, {1,2,3,4} with an even test has size 2. iterator returns a snapshot list, so
 * removing through it leaves the backing set unchanged.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A view of the elements of unfiltered that satisfy predicate.
 */
public class FilteredSet extends AbstractSet {
    public final Set unfiltered;
    public final ObjectPredicate predicate;

    public FilteredSet(Set unfiltered, ObjectPredicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        List matching = new ArrayList();
        for (Object element : unfiltered) {
            if (predicate.apply(element)) {
                matching.add(element);
            }
        }
        return matching.iterator();
    }

    @Override
    public int size() {
        int size = 0;
        for (Object element : unfiltered) {
            if (predicate.apply(element)) {
                size++;
            }
        }
        return size;
    }
}
