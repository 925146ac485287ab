/*
 * Multimap whose size is served from a cached total that clear and setMap keep in step with the
 * backing map. Views and iterators are created over that same map.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Multimap backed by a map from each key to a non-empty collection of its values; totalSize caches the
 * total count of values over all keys.
 */
public abstract class MapBasedMultimap extends BaseMultimap implements Serializable {

    private static final long serialVersionUID = 2447537837011683357L;
    public transient Map map; // Backing map: maps keys to collections of values
    public transient int totalSize;

    @Override
    public final void clear() {
        // Each collection is emptied before the map is cleared, so any view still holding one sees
        // it empty.
        for (Collection collection : (Collection<Collection>) this.map.values()) {
            collection.clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    public abstract Collection createCollection();

    @Override
    public Map createAsMap() {
        return new AsMapView(this, this.map);
    }

    @Override
    public final Collection createEntries() {
        // Mode 0 here gives entries and mode 1 gives values. The iterator below also uses mode 1.
        return new MultimapCollectionView(this, 0);
    }

    @Override
    public Set createKeySet() {
        return new KeySetView(this, this.map);
    }

    @Override
    public final Collection createValues() {
        return new MultimapCollectionView(this, 1);
    }

    @Override
    public final Iterator createIterator() {
        return new MultimapIterator(this, 1);
    }

    public final void setMap(Map map) {
        this.map = map;
        this.totalSize = 0;
        for (Collection collection : (Collection<Collection>) map.values()) {
            // An empty collection throws IllegalArgumentException, but by then the map is already
            // replaced and totalSize holds only a partial sum. For example, sizes 2 and 3 give 5.
            Preconditions.checkArgument(!collection.isEmpty());
            int previousTotal = this.totalSize;
            this.totalSize = collection.size() + previousTotal;
        }
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    public MapBasedMultimap() {
        super(0);
    }
}
