// Stand-in for Kotlin's collection helpers (kotlin.collections), handing on to kotlin-stdlib.
package collections;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionExtensions {
    /** The size of a collection, else 10 (the capacity guess of Kotlin's mapping functions). */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static void sortInPlace(ArrayList items) {
        CollectionsKt.sort(items);
    }

    /** The same as sizeOrDefault, under the name the referrer code uses. */
    public static int collectionSizeOrDefault(Iterable items) {
        return sizeOrDefault(items);
    }
}
