// Stand-in for Kotlin's text functions (kotlin.text) under other names, handing on to kotlin-stdlib and to db.l_2, the same functions under short names.
package text;

import db.l_2;

import java.util.List;

import kotlin.text.StringsKt;

public final class CharSequences {
    /** Upper-cases the first character (Kotlin's capitalize). */
    public static String capitalize(String text) {
        return text.isEmpty() ? text : Character.toTitleCase(text.charAt(0)) + text.substring(1);
    }

    /** The same as capitalize, under the name the link lookup uses. */
    public static String normalize(String text) {
        return capitalize(text);
    }

    public static boolean containsText(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    /** split with Kotlin's default mask: not ignoring case, no limit. */
    public static List<String> split(String text, String[] delimiters, int limit, int mask) {
        return l_2.Q(text, delimiters, limit, mask);
    }

    public static String substringBefore(String text, String delimiter) {
        return l_2.T(text, delimiter);
    }

    public static String substringAfter(String text, String delimiter) {
        return l_2.V(text, delimiter);
    }

    /** The text's lines. */
    public static Iterable<String> toParts(String text) {
        return l_2.J(text);
    }

    public static boolean startsWith(String text, String prefix) {
        return l_2.R(text, prefix);
    }

    public static boolean endsWith(String text, String suffix) {
        return l_2.A(text, suffix);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean hasDigit(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
