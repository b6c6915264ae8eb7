// Stand-in for Kotlin's collection functions (kotlin.collections) under short names, handing on to kotlin-stdlib.
package la;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    /** addAll, the destination first. */
    public static boolean a0(Collection dest, Iterable elements) {
        return CollectionsKt.addAll(dest, elements);
    }
}
