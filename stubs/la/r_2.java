// Stand-in for kotlin.collections.EmptyList, handing on to kotlin-stdlib.
package la;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class r_2 {
    public static final List b = CollectionsKt.emptyList();
}
