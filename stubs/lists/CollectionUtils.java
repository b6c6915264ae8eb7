// Stand-in for Kotlin's collection helpers (kotlin.collections), handing on to kotlin-stdlib.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static List listOf(String[] items) {
        return CollectionsKt.listOf(items);
    }

    public static List<String> listOfSingle(String item) {
        return CollectionsKt.listOf(item);
    }
}
