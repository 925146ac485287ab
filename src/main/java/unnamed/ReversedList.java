/*
 * Reversed view over an immutable sorted list that maps each index to size - 1 - index in the
 * delegate, without copying.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ReversedList extends ImmutableSortedList {
    public final transient ImmutableSortedList delegate;

    public ReversedList(ImmutableSortedList immutableSortedList) {
        super(1);
        this.delegate = immutableSortedList;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override
    public final Object get(int i) {
        ImmutableSortedList immutableSortedList = this.delegate;
        Preconditions.checkElementIndex(i, immutableSortedList.size());
        int size = immutableSortedList.size();
        // For example, with size 5, i = 0 reads delegate index 4.
        return immutableSortedList.get((size - 1) - i);
    }

    @Override
    public final int indexOf(Object obj) {
        ImmutableSortedList immutableSortedList = this.delegate;
        // Reversing turns the delegate's last match into this view's first, so indexOf uses
        // lastIndexOf. lastIndexOf below mirrors this.
        int lastIndexOf = immutableSortedList.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return immutableSortedList.size() - 1 - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final ImmutableSortedList reverse() {
        // Reversing again returns the original delegate instead of wrapping it a second time.
        return this.delegate;
    }

    @Override
    public final ImmutableSortedList subList(int i, int i2) {
        ImmutableSortedList immutableSortedList = this.delegate;
        Preconditions.checkPositionIndexes(i, i2, immutableSortedList.size());
        int size = immutableSortedList.size();
        // The range [i, i2) maps to [size - i2, size - i) in the delegate and is then reversed.
        // For example, size 5 and (1, 3) take delegate indexes 2 to 4 and yield delegate[3],
        // delegate[2].
        return immutableSortedList.subList(size - i2, immutableSortedList.size() - i).reverse();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        ImmutableSortedList immutableSortedList = this.delegate;
        int indexOf = immutableSortedList.indexOf(obj);
        if (indexOf >= 0) {
            return immutableSortedList.size() - 1 - indexOf;
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
