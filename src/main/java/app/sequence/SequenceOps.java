/*
 * Lazily maps a Kotlin Sequence and collects a sequence into a List. map only wraps the source in
 * a TransformingSequence, so no element is read or transformed until toList or another consumer
 * iterates the result.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

class SequenceOps {

    /**
     * Returns at once without reading the source. The transform runs once per element on each pass
     * over the result.
     */
    public static <T, R> Sequence<R> map(Sequence<? extends T> $this$map, Function1<? super T, ? extends R> transform) {
        Intrinsics.checkNotNullParameter($this$map, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        return new TransformingSequence<>($this$map, transform);
    }

    /**
     * Drains the iterator once. An empty sequence gives the Kotlin empty list and a single element
     * gives listOf(next). Two or more go into a new ArrayList, so three elements take the first
     * add plus two loop passes.
     */
    public static <T> List<T> toList(Sequence<? extends T> $this$toList) {
        Intrinsics.checkNotNullParameter($this$toList, "<this>");
        Iterator<? extends T> iterator = $this$toList.iterator();
        if (!iterator.hasNext()) {
            return CollectionsKt.emptyList();
        }
        T next = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionsKt.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        do {
            arrayList.add(iterator.next());
        } while (iterator.hasNext());
        return arrayList;
    }
}
