// Stand-in for Kotlin's text functions (kotlin.text) under short names, handing on to kotlin-stdlib.
package db;

import kotlin.text.StringsKt;

public final class l_2 {
    /** endsWith. */
    public static boolean A(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /** lastIndex. */
    public static int C(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** startsWith. */
    public static boolean R(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
