// Stand-in for Kotlin's collection helpers (kotlin.collections), handing on to kotlin-stdlib.
package support;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
