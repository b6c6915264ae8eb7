// Stand-in for Kotlin's collection functions (kotlin.collections) under short names, handing on to kotlin-stdlib.
package la;

import collections.CollectionOps;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class p_2 {
    /** joinToString. */
    public static String j0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionOps.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** sum of ints. */
    public static int p0(Iterable items) {
        return CollectionsKt.sumOfInt(items);
    }

    /** chunked. */
    public static <T> List<List<T>> e0(Iterable<? extends T> items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    /** distinct. */
    public static <T> List<T> g0(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    /** sortedWith. */
    public static <T> List<T> o0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** windowed(size, step, partialWindows, transform), as an ArrayList. */
    public static ArrayList x0(Iterable items, int size, int step, boolean partialWindows, Function1 transform) {
        return new ArrayList(CollectionsKt.windowed(items, size, step, partialWindows, transform));
    }

    /** windowed(size, step, transform) with partialWindows defaulted (mask 4). */
    public static List y0(Iterable items, int size, int step, Function1 transform, int mask) {
        return CollectionsKt.windowed(items, size, step, false, transform);
    }

    /** last. */
    public static <T> T n0(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** toMutableList. */
    public static <T> List<T> s0(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    /** average of ints. */
    public static double b0(Iterable<Integer> items) {
        return CollectionsKt.averageOfInt(items);
    }
}
