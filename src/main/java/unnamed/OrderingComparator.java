package unnamed;

import java.util.Comparator;

/**
 * A comparator that an ordering consults.
 */
public interface OrderingComparator extends Comparator<Object> {
}
