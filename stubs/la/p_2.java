// Stand-in for Kotlin's collection functions (kotlin.collections) under short names, handing on to kotlin-stdlib.
package la;

import collections.CollectionOps;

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
}
