// Stand-in for outlined Kotlin helpers under a short name (the data-class hash step).
package androidx.activity;

public final class g_2 {
    /** One step of a data-class hashCode: (acc + text's hash) * multiplier. */
    public static int f(String text, int acc, int multiplier) {
        return (acc + text.hashCode()) * multiplier;
    }

    /** An outlined concatenation: a + b. */
    public static String h(String a, String b) {
        return a + b;
    }
}
