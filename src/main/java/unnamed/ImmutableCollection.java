package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A collection that cannot be changed. Subclasses backed by an array expose it through
 * internalArray, from internalArrayStart to internalArrayEnd.
 */
public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract ReadOnlyIterator readOnlyIterator();

    public abstract boolean isPartialView();

    public abstract int copyIntoArray(int offset, Object[] target);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    @Override
    public Iterator iterator() {
        return readOnlyIterator();
    }

    public ImmutableList asList() {
        return ImmutableList.asImmutableList(size(), toArray());
    }

    /**
     * Serializes as a plain list of the elements.
     */
    public Object writeReplace() {
        return new ArrayList(this);
    }
}
