package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A WrappedCollection over a list that supports fast indexed access.
 */
public final class RandomAccessWrappedList extends WrappedCollection implements RandomAccess {
    public RandomAccessWrappedList(MapBasedMultimap multimap, Object key, List list, WrappedCollection parent) {
        super(multimap, key, list, parent);
    }
}
