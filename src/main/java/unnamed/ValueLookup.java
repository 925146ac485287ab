/*
 * Lookup that returns the List of values stored for a key.
 */
package unnamed;

import java.util.List;

public interface ValueLookup extends LookupBase {
    public List get(Object key);
}
