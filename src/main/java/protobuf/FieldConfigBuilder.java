package protobuf;

/**
 * Builds a FieldConfig: set the tag, then build() gives the config with the plain int encoding.
 */
public final class FieldConfigBuilder {
    public int tag;

    public static FieldConfigBuilder builder() {
        return new FieldConfigBuilder();
    }

    public final FieldConfig build() {
        return new FieldConfigImpl(this.tag, FieldConfig.IntEncoding.PLAIN);
    }
}
