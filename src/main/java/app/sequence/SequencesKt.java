/*
 * Public entry point: asSequence forwards to the Kotlin standard library, while map and toList
 * forward to the package-private SequenceOps, so callers outside the package reach them through
 * this class.
 */
package app.sequence;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class SequencesKt extends SequenceOps {
    public static Sequence asSequence(Iterator iterator) {
        return kotlin.sequences.SequencesKt.asSequence(iterator);
    }

    public static <T, R> Sequence<R> map(Sequence<? extends T> $this$map, Function1<? super T, ? extends R> transform) {
        return SequenceOps.map($this$map, transform);
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequenceOps.toList(sequence);
    }
}
