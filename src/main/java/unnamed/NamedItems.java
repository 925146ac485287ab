/*
 * Holder that pairs a name with a list of items. The list reference is stored as given, so later
 * changes to that list show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A name with a list of items.
 */
public final class NamedItems {
    public static final int VERSION;

    public final String name;

    public final List items;

    static {
        VERSION = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedItems(final String name, final List items) {
        this.name = name;
        this.items = items;
    }
}
