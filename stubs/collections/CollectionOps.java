// Stand-in for Kotlin's collection functions (kotlin.collections) under other names, handing on to kotlin-stdlib.
package collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionOps {
    /** joinToString with Kotlin's default mask: bit 1 leaves out the prefix, 2 the postfix, 5 the transform. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static List flatten(List<? extends List<String>> lists) {
        return CollectionsKt.flatten(lists);
    }

    public static List sortedWith(List items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List plus(Collection first, Collection second) {
        return CollectionsKt.plus(first, (Iterable) second);
    }

    public static List take(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** The items without repeats. */
    public static List derivedList(List items) {
        return CollectionsKt.distinct(items);
    }
}
