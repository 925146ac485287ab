/*
 * Presents the value collection stored under one key of a MapBasedMultimap as a live List, keeping
 * the map and the multimap's totalSize in step with every change. Reads and writes first call
 * refreshIfEmpty, so an empty wrapper picks up a collection that other code placed in the map for
 * its key. An add that makes the collection non-empty puts it into the map through addToMap. A
 * removal that empties it drops the key through removeIfEmpty. Sublists use the top wrapper as
 * parent and route these map updates to it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public class WrappedCollection extends AbstractCollection<Object> implements List<Object> {

    /**
     * 拥有当前集合的多重映射
     */
    public final MapBasedMultimap multimap;

    /**
     * 同一多重映射的另一个引用
     */
    public final MapBasedMultimap multimap2;

    /**
     * 集合对应的键（映射关系中的键）
     */
    public final Object key;

    /**
     * 当前集合实际存储数据的内部集合
     */
    public Collection<Object> delegate;

    /**
     * 父级子集合对象（当当前集合是某个子集合的子集合时，指向该子集合，否则为 null）
     */
    public final WrappedCollection parent;

    /**
     * 父级集合的内部集合（当当前集合是某个子集合的子集合时，指向该子集合的内部集合，否则为 null）
     */
    public final Collection<Object> ancestorDelegate;

    /**
     * 构造方法，初始化集合相关信息
     *
     * @param multimap2         拥有当前集合的多重映射
     * @param obj               集合对应的键
     * @param list              当前集合实际存储数据的内部集合
     * @param wrappedCollection 父级子集合对象，若当前集合无父级则传 null
     */
    public WrappedCollection(
            MapBasedMultimap multimap2, Object obj, List list, WrappedCollection wrappedCollection) {
        // Both multimap fields get the same object. ancestorDelegate snapshots the parent's
        // current delegate, so a sublist can later tell that the parent switched collections.
        this.multimap = multimap2;
        this.multimap2 = multimap2;
        this.key = obj;
        this.delegate = list;
        this.parent = wrappedCollection;
        this.ancestorDelegate = wrappedCollection == null ? null : wrappedCollection.delegate;
    }

    @Override
    public final boolean add(Object o) {
        // Refreshing first makes the add land in the collection the map holds for the key, and
        // emptiness is measured before adding. When the first element goes in, addToMap registers
        // the collection under the key.
        refreshIfEmpty();
        boolean empty = delegate.isEmpty();
        boolean add = delegate.add(o);
        if (add) {
            // Counted only when the delegate reports a change, so a rejected add leaves totalSize
            // unchanged.
            multimap2.totalSize++;
            if (empty) {
                addToMap();
            }
        }
        return add;
    }

    /**
     * Adding an empty collection returns false at once. Otherwise totalSize grows by the actual
     * size difference; for example, growing from 3 to 5 adds 2. addToMap runs only when the
     * wrapper was empty beforehand.
     */
    @Override
    public final boolean addAll(int i, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = ((List) delegate).addAll(i, collection);
        if (addAll) {
            int added = delegate.size() - size;
            multimap.totalSize += added;
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }

    /**
     * 将内部集合放回映射中（由最顶层的集合完成）
     */
    public final void addToMap() {
        WrappedCollection parent = this.parent;
        if (parent != null) {
            parent.addToMap();
            return;
        }
        multimap2.map.put(key, delegate);
    }

    /**
     * 内部集合为空时，从映射中重新取得该键的集合
     */
    public final void refreshIfEmpty() {
        WrappedCollection parent = this.parent;
        if (parent != null) {
            parent.refreshIfEmpty();
            // A changed parent delegate means this sublist no longer views the list in the map,
            // which is reported as a ConcurrentModificationException.
            if (parent.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection collection = (Collection) multimap2.map.get(key);
            if (collection != null) {
                delegate = collection;
            }
        }
    }

    /**
     * Uses size(), so the refresh happens before counting. Clearing an empty wrapper does nothing;
     * otherwise totalSize drops by the removed count and the key leaves the map.
     */
    @Override
    public final void clear() {
        int size = size();
        if (size == 0) {
            return;
        }
        delegate.clear();
        multimap2.totalSize -= size;
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object o) {
        refreshIfEmpty();
        return delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshIfEmpty();
        return delegate.containsAll(collection);
    }

    /**
     * 内部集合为空时，从映射中移除该键
     */
    public final void removeIfEmpty() {
        WrappedCollection parent = this.parent;
        if (parent != null) {
            parent.removeIfEmpty();
            return;
        }
        if (delegate.isEmpty()) {
            multimap2.map.remove(key);
        }
    }

    /**
     * Equality and hashing follow the delegate's List contract, so a wrapper equals any list with
     * the same elements in the same order.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        refreshIfEmpty();
        return delegate.equals(o);
    }

    @Override
    public final Object get(int i) {
        refreshIfEmpty();
        return ((List) delegate).get(i);
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public final int indexOf(Object o) {
        refreshIfEmpty();
        return ((List) delegate).indexOf(o);
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        return new WrappedIterator(this);
    }

    @Override
    public final int lastIndexOf(Object o) {
        refreshIfEmpty();
        return ((List) delegate).lastIndexOf(o);
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    @Override
    public final boolean remove(Object o) {
        refreshIfEmpty();
        boolean remove = delegate.remove(o);
        // totalSize and the map change only when an element was actually removed.
        if (remove) {
            multimap2.totalSize--;
            removeIfEmpty();
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = delegate.removeAll(collection);
        if (removeAll) {
            // changed is negative here; for example, 5 elements with 2 removed gives 3 - 5 = -2,
            // so adding it lowers totalSize.
            int changed = delegate.size() - size;
            multimap2.totalSize += changed;
            removeIfEmpty();
        }
        return removeAll;
    }

    /**
     * Unlike removeAll, an empty argument is not short-circuited: it clears the wrapper. The
     * refresh happens inside size().
     */
    @Override
    public final boolean retainAll(Collection collection) {
        Objects.requireNonNull(collection);
        int size = size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            int changed = this.delegate.size() - size;
            multimap2.totalSize += changed;
            removeIfEmpty();
        }
        return retainAll;
    }

    /**
     * set replaces an element in place, so the counts and the map need no update.
     */
    @Override
    public final Object set(int i, Object o) {
        refreshIfEmpty();
        return ((List) delegate).set(i, o);
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    /**
     * A sublist always points at the top wrapper as its parent, even when taken from another
     * sublist, so map updates and the delegate check go through one owner. A RandomAccess sublist
     * gets the RandomAccessWrappedList type so it keeps that marker.
     */
    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List list = ((List) delegate).subList(fromIndex, toIndex);
        WrappedCollection parent = this.parent;
        if (parent == null) {
            parent = this;
        }
        boolean randomAccess = list instanceof RandomAccess;
        MapBasedMultimap multimap = this.multimap;
        Object key = this.key;
        if (randomAccess) {
            return new RandomAccessWrappedList(multimap, key, list, parent);
        }
        return new WrappedCollection(multimap, key, list, parent);
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }

    @Override
    public final ListIterator listIterator(int i) {
        refreshIfEmpty();
        return new WrappedListIterator(this, i);
    }

    /**
     * List.remove(int) either removes one element or throws, so totalSize is decremented without a
     * check.
     */
    @Override
    public final Object remove(int i) {
        refreshIfEmpty();
        Object o = ((List) delegate).remove(i);
        multimap.totalSize--;
        removeIfEmpty();
        return o;
    }

    /**
     * Same as add(Object), except that List.add(int, Object) returns no result, so the count
     * always grows by one.
     */
    @Override
    public final void add(int i, Object o) {
        refreshIfEmpty();
        boolean empty = delegate.isEmpty();
        ((List) delegate).add(i, o);
        multimap.totalSize++;
        if (empty) {
            addToMap();
        }
    }

    /**
     * Same bookkeeping as the indexed addAll, but the elements are appended at the end.
     */
    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = delegate.addAll(collection);
        if (addAll) {
            int added = delegate.size() - size;
            multimap2.totalSize += added;
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }
}
