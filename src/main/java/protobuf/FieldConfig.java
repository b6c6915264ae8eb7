package protobuf;

/**
 * The protobuf settings a field descriptor carries: its tag and how its integers are encoded.
 */
public @interface FieldConfig {
    int tag();

    IntEncoding intEncoding() default IntEncoding.PLAIN;

    /** Ordinal 0: plain varint, 1: zigzag varint, 2: fixed width. */
    enum IntEncoding {
        PLAIN,
        ZIGZAG,
        FIXED
    }
}
