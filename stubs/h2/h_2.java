// Stand-in for Kotlin's listOf(vararg) (kotlin.collections) under a short name, handing on to kotlin-stdlib.
package h2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class h_2 {
    /** listOf. */
    public static <T> List<T> C(T[] items) {
        return CollectionsKt.listOf(items);
    }
}
