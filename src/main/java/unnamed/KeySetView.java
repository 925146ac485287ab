package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The keys of the multimap that have at least one value.
 */
public final class KeySetView extends AbstractSet {
    public final MapBasedMultimap multimap;
    public final Map map;

    public KeySetView(MapBasedMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
