// Stand-in for Kotlin's text functions (kotlin.text) under short names, handing on to kotlin-stdlib.
package db;

import java.util.List;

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

    /** equals(other, ignoreCase). */
    public static boolean z(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** isBlank. */
    public static boolean H(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** split(delimiters, limit); the mask defaults ignoreCase. */
    public static List<String> Q(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** substringBefore. */
    public static String T(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringAfter. */
    public static String V(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    /** replace. */
    public static String O(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** lines. */
    public static List<String> J(String text) {
        return StringsKt.lines(text);
    }
}
