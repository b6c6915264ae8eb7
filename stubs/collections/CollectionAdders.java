// Stand-in for Kotlin's addAll (kotlin.collections), handing on to kotlin-stdlib; callers write it in both argument orders.
package collections;

import java.util.List;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionAdders {
    /** Adds the elements to the destination, written destination first. */
    public static boolean addAll(ArrayList destination, Iterable elements) {
        return CollectionsKt.addAll(destination, elements);
    }

    /** Adds the source's elements to the destination, written source first. */
    public static boolean addAllTo(Iterable source, Collection destination) {
        return CollectionsKt.addAll(destination, source);
    }

    /** Adds the source's elements to the destination, written source first. */
    public static boolean addAll(List source, List destination) {
        return destination.addAll(source);
    }
}
