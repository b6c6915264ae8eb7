// Stand-in for Kotlin's text functions (kotlin.text) under short names, handing on to kotlin-stdlib.
package db;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class m_2 {
    /** trim. */
    public static CharSequence a0(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** dropLast(1). */
    public static String Z(String text) {
        return StringsKt.dropLast(text, 1);
    }

    /** drop(n). */
    public static String Y(int n, String text) {
        return StringsKt.drop(text, n);
    }

    /** take(n). */
    public static String b0(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** windowed(size, step, transform) with partialWindows defaulted. */
    public static List c0(CharSequence text, int size, int step, Function1 transform) {
        return StringsKt.windowed(text, size, step, false, transform);
    }
}
