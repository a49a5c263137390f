/*
 * Lazily applies a function to each element of a wrapped sequence. Each iterator() call opens a
 * fresh iterator on the source, and every next() pulls one source element and passes it through
 * the transform.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {
    private final Sequence<T> source;
    private final Function1<T, R> transform;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        // The wildcard types are narrowed by unchecked casts; the fields only read T values from
        // the source and only pass T values into the transform.
        this.source = (Sequence<T>) sequence;
        this.transform = (Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new Iterator<R>() {
            private final Iterator<T> iterator;

            {
                // Runs once per iterator() call, so the sequence can be traversed again if the
                // source allows it, and the transform runs again on every pass.
                this.iterator = TransformingSequence.this.source.iterator();
            }

            @Override
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public R next() {
                return TransformingSequence.this.transform.invoke(this.iterator.next());
            }

            @Override
            public void remove() {
                // Removal always throws, keeping this sequence read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
