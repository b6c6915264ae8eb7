// Stand-in for Kotlin's text functions (kotlin.text) under other names, handing on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class KotlinStrings {
    /** The text's characters. */
    public static Iterable<Character> toList(String text) {
        return StringsKt.toList(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
