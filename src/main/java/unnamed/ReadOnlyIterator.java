package unnamed;

import java.util.Iterator;

/**
 * An iterator that does not support remove.
 */
public interface ReadOnlyIterator extends Iterator {
}
