package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The multimap seen as a map from each key to the collection of its values.
 */
public final class AsMapView extends AbstractMap {
    public final MapBasedMultimap multimap;
    public final Map submap;

    public AsMapView(MapBasedMultimap multimap, Map submap) {
        this.multimap = multimap;
        this.submap = submap;
    }

    @Override
    public Set entrySet() {
        return submap.entrySet();
    }
}
