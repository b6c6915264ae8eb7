// Stand-in for Kotlin's collection functions joinToString and flatten (kotlin.collections), handing on to kotlin-stdlib.
package collections;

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
}
