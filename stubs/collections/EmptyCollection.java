// Stand-in for kotlin.collections.EmptyList under a second name: the same list as la.r_2.b.
package collections;

import java.util.List;

public final class EmptyCollection {
    public static final List INSTANCE = la.r_2.b;
}
