// Stand-in for Kotlin's chunked and windowed (kotlin.collections) under other names, handing on to kotlin-stdlib.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionJoins {
    /** chunked(size, transform). */
    public static List windowed(List items, int size, Function1 transform) {
        return CollectionsKt.chunked(items, size, transform);
    }

    /** windowed(size, step, transform) with Kotlin's default mask: bit 2 leaves partial windows out. */
    public static List joinToString(Iterable items, int size, int step, Function1 transform, int mask) {
        return CollectionsKt.windowed(items, size, step, false, transform);
    }

    /** joinToString with its defaults. */
    public static Object join(List<String> parts) {
        return CollectionOps.joinToString(parts, ", ", null, null, null, 62);
    }
}
