package e1;

import protobuf.FieldConfig;
import protobuf.FieldConfigImpl;

/**
 * Builds a FieldConfig: set the tag in b, then a() gives the config with the plain int encoding.
 */
public final class n0_2 {
    public int b;

    public static n0_2 b() {
        return new n0_2();
    }

    public final FieldConfig a() {
        return new FieldConfigImpl(this.b, FieldConfig.IntEncoding.PLAIN);
    }
}
