// Stand-in for Kotlin's collection functions (kotlin.collections) under short names, handing on to kotlin-stdlib.
package la;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    /** flatten. */
    public static <T> List<T> Y(Iterable<? extends Iterable<? extends T>> lists) {
        return CollectionsKt.flatten(lists);
    }

    /** collectionSizeOrDefault(10). */
    public static int X(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
