// Stand-in for kotlin.collections.EmptyList, handing on to kotlin-stdlib.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyCollection {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
