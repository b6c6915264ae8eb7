// Stand-in for kotlin.comparisons.compareValues, handing on to kotlin-stdlib.
package h4;

import kotlin.comparisons.ComparisonsKt;

public final class b_2 {
    public static int f(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
