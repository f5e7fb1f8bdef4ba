/*
 * Lazily applies a MappedSequence's transformer to each element of its underlying sequence as that
 * element is read. The inner iterator is obtained once in the constructor, so each MappingIterator
 * makes its own pass. hasNext delegates directly to the inner iterator, and next maps exactly one
 * element per call. Removal is not supported.
 */
package sequences;

import app.internal.functions.Mapper;
import app.internal.markers.IteratorMarker;

import java.util.Iterator;

public final class MappingIterator implements Iterator, IteratorMarker {
    public final MappedSequence source;
    public final Iterator iterator;

    public MappingIterator(MappedSequence source) {
        this.source = source;
        this.iterator = source.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((Mapper) this.source.transformer).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
