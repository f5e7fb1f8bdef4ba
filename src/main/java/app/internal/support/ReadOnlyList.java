/*
 * Base for immutable lists: each mutator throws UnsupportedOperationException, and every query is
 * built on getCount, get and iterator. Subclasses supply getCount and get. size and isEmpty read
 * getCount, and contains, indexOf, equals and hashCode walk iterator(). listIterator and subList
 * return ReadOnlyListIterator and ReadOnlySubList views over this list.
 */
package app.internal.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import core.ReadOnlyIterator;
import markers.ReadOnlyMarker;
import runtime.Intrinsics;

public abstract class ReadOnlyList implements List, Collection, ReadOnlyMarker {

    @Override
    public final void add(int index, Object obj) {
        // Every structural or element change is rejected the same way, and the mutators are final,
        // so subclasses cannot reopen them.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean contains(Object obj) {
        // Uses null-safe equality, so contains(null) is true when the list holds a null; an empty
        // list answers false without creating an iterator.
        boolean found;
        if (isEmpty()) {
            return false;
        }
        Iterator it = iterator();
        while (true) {
            if (it.hasNext()) {
                if (Intrinsics.areEqual(it.next(), obj)) {
                    found = true;
                    break;
                }
            } else {
                found = false;
                break;
            }
        }
        return found;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        Iterable iterable = collection;
        // An empty argument is contained in any list, even an empty one; otherwise each element
        // costs one linear contains scan.
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Element count defined by subclasses; size and isEmpty both depend on it.
     */
    public abstract int getCount();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        Collection collection = (Collection) obj;
        Intrinsics.checkNotNullParameter(collection, "other");
        // Sizes are compared first, so the lockstep walk below never runs past the end of the
        // other list; element order matters, as for any List.
        if (size() == collection.size()) {
            Iterator it = collection.iterator();
            Iterator ownIterator = iterator();
            while (ownIterator.hasNext()) {
                if (!Intrinsics.areEqual(ownIterator.next(), it.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int hash = 1;
        while (it.hasNext()) {
            Object next = it.next();
            // Standard List hash: 31 times the running value plus the element hash, with null
            // counting as 0; e.g. [1, 2] gives (31 + 1) * 31 + 2 = 994.
            hash = (hash * 31) + (next != null ? next.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public int indexOf(Object obj) {
        int index = 0;
        Iterator it = iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            // Returns the 0-based position of the first match, or -1 once the iterator runs out.
            if (Intrinsics.areEqual(it.next(), obj)) {
                break;
            }
            index++;
        }
        return index;
    }

    @Override
    public final boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public Iterator iterator() {
        return new ReadOnlyIterator(4, this);
    }

    @Override
    public int lastIndexOf(Object obj) {
        // Walks backward from the end. After previous() returns a match, nextIndex() is that
        // element's index, so the last match is the first one found.
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Intrinsics.areEqual(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return getCount();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Returns a view that reads through to this list; the second and third arguments are the
        // start and the exclusive end.
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return Intrinsics.collectionToArray(this);
    }

    @Override
    public final String toString() {
        return CollectionsKt.joinToString(this, ", ", "[", "]", new FunctionAdapter(0, this), 24);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return Intrinsics.collectionToTypedArray(this, array);
    }
}
