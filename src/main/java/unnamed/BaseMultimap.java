package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A multimap whose views are created by the subclass: the map of keys to value collections, the
 * entries, the key set, the values and an iterator over the values.
 */
public abstract class BaseMultimap {
    public final int kind;

    public BaseMultimap(int kind) {
        this.kind = kind;
    }

    public abstract void clear();

    public abstract Map createAsMap();

    public abstract Collection createEntries();

    public abstract Set createKeySet();

    public abstract Collection createValues();

    public abstract Iterator createIterator();

    public abstract int size();
}
