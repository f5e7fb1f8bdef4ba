/*
 * Sequence whose behavior is fixed by the constructor used. Mode 0 pairs a MappedSequence with a
 * predicate and iterates through SequenceIterator. Mode 1 pairs an Initializer with a next-value
 * Mapper and iterates through GeneratorIterator. Each call to iterator builds a new iterator.
 */
package sequences;

import app.internal.functions.Initializer;
import app.internal.functions.Mapper;
import app.internal.intrinsics.Intrinsics;
import app.internal.predicates.Predicate;

import java.util.Iterator;

public final class TransformingSequence implements Sequence {
    /**
     * mode selects the iterator type, and seed and nextFunction are read according to it.
     */
    public final int mode;
    public final Object seed;
    public final Mapper nextFunction;

    public TransformingSequence(MappedSequence seed, Predicate nextFunction) {
        this.mode = 0;
        this.seed = seed;
        this.nextFunction = nextFunction;
    }

    public TransformingSequence(Initializer seed, Mapper nextFunction) {
        this.mode = 1;
        // Only this mode-1 constructor null-checks its arguments; the mode-0 constructor stores
        // them as given.
        Intrinsics.checkNotNullParameter(seed, "getInitialValue");
        Intrinsics.checkNotNullParameter(nextFunction, "getNextValue");
        this.seed = seed;
        this.nextFunction = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new SequenceIterator(this);
            default:
                return new GeneratorIterator(this);
        }
    }
}
