package unnamed;

import java.util.AbstractList;

/**
 * An immutable list that can be viewed in reverse.
 */
public abstract class ImmutableSortedList extends AbstractList {
    public final int kind;

    public ImmutableSortedList(int kind) {
        this.kind = kind;
    }

    public abstract ImmutableSortedList reverse();

    @Override
    public abstract ImmutableSortedList subList(int fromIndex, int toIndex);
}
