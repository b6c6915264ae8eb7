// Stand-in for Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics), handing on to kotlin-stdlib.
package ta;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
