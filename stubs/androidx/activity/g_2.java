// Stand-in for outlined Kotlin helpers (a data-class hash step, a concatenation, field-descriptor property maps) under a short name.
package androidx.activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    /** One step of a data-class hashCode: (acc + text's hash) * multiplier. */
    public static int f(String text, int acc, int multiplier) {
        return (acc + text.hashCode()) * multiplier;
    }

    /** A new map holding the one property (a field descriptor builder's withProperty). */
    public static HashMap l(Class key, Object value) {
        HashMap properties = new HashMap();
        properties.put(key, value);
        return properties;
    }

    /** A read-only copy of the properties (a field descriptor builder's build). */
    public static Map n(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** An outlined concatenation: a + b. */
    public static String h(String a, String b) {
        return a + b;
    }
}
