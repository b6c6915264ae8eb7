// Stand-in for Kotlin's collection helpers (kotlin.collections), handing on to kotlin-stdlib.
package collections;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CollectionExtensions {
    /** The size of a collection, else 10 (the capacity guess of Kotlin's mapping functions), as la.l_2.X. */
    public static int sizeOrDefault(Iterable items) {
        return la.l_2.X(items);
    }

    public static void sortInPlace(ArrayList items) {
        CollectionsKt.sort(items);
    }

    /** The same as sizeOrDefault, under the name the referrer code uses. */
    public static int collectionSizeOrDefault(Iterable items) {
        return sizeOrDefault(items);
    }
}
