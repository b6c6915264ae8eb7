// Stand-in for Kotlin's text-to-number functions (kotlin.text) under a short name, handing on to kotlin-stdlib.
package db;

import kotlin.text.StringsKt;

public final class i_2 {
    /** toIntOrNull. */
    public static Integer x(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
