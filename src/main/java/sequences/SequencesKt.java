/*
 * Static helpers for building and draining sequences. asSequence wraps an iterator in a
 * ProviderSequence. constrainOnce and generateSequence build TransformingSequence instances in
 * mode 0 and mode 1 respectively. toList copies the remaining elements into a list.
 */
package sequences;

import app.internal.functions.Mapper;
import app.internal.intrinsics.Intrinsics;
import app.internal.lists.CollectionsKt;
import app.internal.predicates.Predicate;
import app.internal.support.IteratorWrapper;
import app.internal.support.ProviderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class SequencesKt extends SequenceBase {
    public static Sequence asSequence(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        IteratorWrapper provider = new IteratorWrapper(2, iterator);
        return new ProviderSequence(provider);
    }

    public static TransformingSequence constrainOnce(MappedSequence sequence) {
        // The predicate becomes the nextFunction of a mode-0 TransformingSequence, whose iterator
        // drops each element the predicate accepts.
        Predicate predicate = new Predicate(3);
        return new TransformingSequence(sequence, predicate);
    }

    public static Sequence generateSequence(Object o, Mapper nextFunction) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        // A null seed yields EmptySequence without consulting nextFunction; otherwise the seed is
        // wrapped in a ProviderFactory and used as the generator's initial value.
        return o == null ? EmptySequence.INSTANCE : new TransformingSequence(new ProviderFactory(2, o), nextFunction);
    }

    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        // The cases are split by size: no elements returns the shared EmptyList, exactly one
        // returns listOf with that element, and two or more fill a new ArrayList, so a sequence of
        // 7, 8 gives [7, 8].
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object o = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionsKt.listOf(o);
        }
        ArrayList list = new ArrayList<>();
        list.add(o);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
