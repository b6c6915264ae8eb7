// Stand-in for Kotlin's map helpers (kotlin.collections) under a short name, handing on to kotlin-stdlib.
package h2;

import kotlin.collections.MapsKt;

public final class j_2 {
    /** mapCapacity. */
    public static int s(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
