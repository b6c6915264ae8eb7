// Stand-in for Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics), handing on to kotlin-stdlib.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String titlecase(char c) {
        return kotlin.text.CharsKt.titlecase(c);
    }
}
