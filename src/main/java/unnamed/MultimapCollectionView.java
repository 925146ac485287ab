package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * All of the multimap's entries (kind 0) or all of its values (kind 1), one per key-value pair.
 */
public final class MultimapCollectionView extends AbstractCollection {
    public final MapBasedMultimap multimap;
    public final int kind;

    public MultimapCollectionView(MapBasedMultimap multimap, int kind) {
        this.multimap = multimap;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new MultimapIterator(multimap, kind);
    }

    @Override
    public int size() {
        return multimap.size();
    }
}
