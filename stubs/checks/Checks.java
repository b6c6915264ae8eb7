// Stand-in for Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics), handing on to kotlin-stdlib.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
