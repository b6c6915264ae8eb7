/*
 * Keeps a tag and an int encoding in final fields and returns them from the FieldConfig accessors,
 * so a config with any encoding can be built in code; annotationType reports FieldConfig, so it is
 * read as that annotation.
 */
package protobuf;

import java.lang.annotation.Annotation;

/**
 * A FieldConfig built in code rather than read from a declaration.
 */
public final class FieldConfigImpl implements FieldConfig {
    public final int tag;
    public final FieldConfig.IntEncoding intEncoding;

    public FieldConfigImpl(int tag, FieldConfig.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final FieldConfig.IntEncoding intEncoding() {
        return this.intEncoding;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return FieldConfig.class;
    }
}
