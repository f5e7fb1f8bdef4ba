/*
 * Lazy filtering iterator that reads one element ahead and keeps it in nextItem between hasNext
 * and next. In state, -1 means nothing is computed yet, 1 means nextItem holds a ready element,
 * and 0 means iteration is over. Mode 0 reads through a MappingIterator over the
 * TransformingSequence's seed, so elements are mapped before the predicate sees them. Mode 1 reads
 * the MappedSequence's own source and uses its transformer as the test.
 */
package sequences;

import app.internal.functions.Mapper;
import app.internal.markers.IteratorMarker;
import app.internal.predicates.Predicate;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Mode 0 skips the items its predicate accepts; mode 1 yields items only while its predicate holds.
public final class SequenceIterator implements Iterator, IteratorMarker {
    public Object nextItem;
    public final int mode;
    public final Sequence source;
    public final Iterator iterator;
    /**
     * Once state becomes 0 nothing resets it, so later hasNext calls return false and next throws
     * without reading the source again.
     */
    public int state;

    public SequenceIterator(TransformingSequence source) {
        this.mode = 0;
        this.source = source;
        // The seed must be a MappedSequence here; any other seed makes this cast throw
        // ClassCastException.
        MappedSequence mapped = (MappedSequence) source.seed;
        this.iterator = new MappingIterator(mapped);
        this.state = -1;
    }

    public SequenceIterator(MappedSequence source) {
        this.mode = 1;
        this.source = source;
        this.iterator = source.sequence.iterator();
        this.state = -1;
    }

    public void computeNextNegated() {
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            Object o = iterator.next();
            // Example: with a predicate accepting even numbers and input 2, 4, 5, 6, the loop
            // consumes 2 and 4, caches 5, and the following computation resumes at 6.
            if (!(Boolean) ((Predicate) ((TransformingSequence) this.source).nextFunction).invoke(o)) {
                this.nextItem = o;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    public void computeNextMatching() {
        Iterator iterator = this.iterator;
        if (iterator.hasNext()) {
            Object o = iterator.next();
            // Only one element is examined per call. The first element that fails the test is
            // consumed without being returned and ends iteration; for example, the test x < 3 on
            // 1, 2, 5, 1 yields 1 and 2, then stops.
            if ((Boolean) ((Mapper) ((MappedSequence) this.source).transformer).invoke(o)) {
                this.state = 1;
                this.nextItem = o;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Computing only when state is -1 lets hasNext be called repeatedly without
                // advancing the source more than one element.
                if (this.state == -1) {
                    computeNextNegated();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNextMatching();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                {
                    if (this.state == -1) {
                        computeNextNegated();
                    }
                    if (this.state == 0) {
                        throw new NoSuchElementException();
                    }
                    Object w = this.nextItem;
                    // Clearing nextItem drops the reference to the returned element, and resetting
                    // state to -1 makes the next call compute a fresh element.
                    this.nextItem = null;
                    this.state = -1;
                    return w;
                }
            default:
                {
                    if (this.state == -1) {
                        computeNextMatching();
                    }
                    if (this.state == 0) {
                        throw new NoSuchElementException();
                    }
                    Object w = this.nextItem;
                    this.nextItem = null;
                    this.state = -1;
                    return w;
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
