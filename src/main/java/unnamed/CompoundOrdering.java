/*
 * An ordering that compares with a primary comparator and consults the secondary only on a tie.
 * Equality, hash and text all follow the comparator array.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends Ordering<Object> implements Serializable {

  final Comparator<Object>[] comparators;

  public CompoundOrdering(OrderingComparator primary, OrderingComparator secondary) {
	super(0);
	this.comparators = new Comparator[] {primary, secondary};
  }

  @Override
  public final int compare(Object left, Object right) {
	// Returns the first non-zero result. For example, primary 0 and secondary -1 gives -1. It
	// returns zero only when every comparator ties.
	for (int i = 0; i < comparators.length; i++) {
	  int result = comparators[i].compare(left, right);
	  if (result != 0) {
		return result;
	  }
	}
	return 0;
  }

  @Override
  public final boolean equals(Object object) {
	if (object == this) {
	  return true;
	}
	if (object instanceof CompoundOrdering) {
	  CompoundOrdering that = (CompoundOrdering) object;
	  // Compared element by element in array order, so swapping primary and secondary makes the
	  // two orderings unequal.
	  return Arrays.equals(this.comparators, that.comparators);
	}
	return false;
  }

  @Override
  public final int hashCode() {
	return Arrays.hashCode(comparators);
  }

  @Override
  public final String toString() {
	return "Ordering.compound(" + Arrays.toString(comparators) + ")";
  }

  private static final long serialVersionUID = 0;

}
