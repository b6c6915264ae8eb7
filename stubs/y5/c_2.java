// Stand-in for the Firebase encoders API's FieldDescriptor (a field's name and its annotations by type) under a short name.
package y5;

import java.util.Map;

public final class c_2 {
    /** The field's annotations, keyed by annotation type. */
    public final Map b;

    public c_2(String name, Map properties) {
        this.b = properties;
    }
}
