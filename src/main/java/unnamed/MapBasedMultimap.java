package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Multimap backed by a map from each key to a non-empty collection of its values; size caches the
 * total count of values over all keys.
 */
public abstract class MapBasedMultimap extends BaseMultimap implements Serializable {

    private static final long serialVersionUID = 2447537837011683357L;
    public transient Map table; // Backing map: maps keys to collections of values
    public transient int size;

    @Override
    public final void clear() {
        // Each collection is emptied before the map is cleared, so any view still holding one of
        // them also sees it empty.
        for (Collection collection : (Collection<Collection>) this.table.values()) {
            collection.clear();
        }
        this.table.clear();
        this.size = 0;
    }

    public abstract Collection createCollection();

    @Override
    public Map createAsMap() {
        return new AsMapView(this, this.table);
    }

    @Override
    public final Collection createEntries() {
        return new MultimapCollectionView(this, 0);
    }

    @Override
    public Set createKeySet() {
        return new KeySetView(this, this.table);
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
        this.table = map;
        this.size = 0;
        for (Collection collection : (Collection<Collection>) map.values()) {
            // Every collection must be non-empty. Size becomes the sum of their sizes, e.g.
            // {a=[1,2], b=[3]} gives 3.
            ArgumentChecks.checkArgument(!collection.isEmpty());
            int i = this.size;
            this.size = collection.size() + i;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }

    public MapBasedMultimap() {
        super(0);
    }
}
