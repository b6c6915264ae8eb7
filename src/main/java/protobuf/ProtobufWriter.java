/*
 * Writes objects in protobuf wire format to out, acting as the ObjectEncoderContext that Firebase
 * object encoders call back into. Each field number comes from the FieldConfig property on its
 * descriptor and is joined with a wire type into a varint tag ahead of the payload. writeObject
 * picks the encoding from the value's runtime type. Nested messages and map entries go through
 * writeNested, which first runs the encoder against a byte counter to get the length prefix. out
 * is swapped during that pass, and one valueContext is reset for each value encoder call.
 */
package protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter implements ObjectEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Map entries are encoded as nested messages with the key as field 1 and the value as field 2.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;

    static {
        FieldConfigBuilder keyBuilder = FieldConfigBuilder.builder();
        keyBuilder.tag = 1;
        KEY_DESCRIPTOR = FieldDescriptor.builder("key").withProperty(keyBuilder.build()).build();
        FieldConfigBuilder valueBuilder = FieldConfigBuilder.builder();
        valueBuilder.tag = 2;
        VALUE_DESCRIPTOR = FieldDescriptor.builder("value").withProperty(valueBuilder.build()).build();
    }

    public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder(1);

    /**
     * Looked up by the value's exact runtime class.
     */
    public final Map objectEncoders;

    public final Map valueEncoders;

    public final ObjectEncoder fallbackEncoder;
    /**
     * A single context reused for every value encoder call; writeObject resets its flag, field and
     * skipDefault each time.
     */
    public final SingleValueContext valueContext;
    /**
     * Not final, because writeNested points it at a byte counter while measuring and restores it
     * afterwards.
     */
    public OutputStream out;

    public ProtobufWriter(ByteArrayOutputStream outputStream, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.valueContext = new SingleValueContext(this);
        this.out = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Returns the configured field number, or throws EncodingException when the descriptor has no
     * FieldConfig.
     */
    public static int getTag(FieldDescriptor field) {
        FieldConfig config = field.getProperty(FieldConfig.class);
        if (config != null) {
            return ((FieldConfigImpl) config).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    // encoding ordinal 0: plain varint, 1: zigzag varint, 2: fixed width
    public final void writeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        FieldConfig config = field.getProperty(FieldConfig.class);
        if (config == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        FieldConfigImpl configImpl = (FieldConfigImpl) config;
        FieldConfig.IntEncoding encoding = configImpl.intEncoding;
        int tag = configImpl.tag;
        if (encoding == FieldConfig.IntEncoding.ZIGZAG) {
            // Wire type 0 (varint). Zigzag maps -1 to 1 and 1 to 2, so small negative numbers stay
            // short.
            writeVarint32(tag << 3);
            writeVarint32((value << 1) ^ (value >> 31));
        } else if (encoding == FieldConfig.IntEncoding.PLAIN) {
            writeVarint32(tag << 3);
            // Negative values are written unsigned and take five bytes.
            writeVarint32(value);
        } else if (encoding == FieldConfig.IntEncoding.FIXED) {
            // Wire type 5 marks a 4-byte little-endian value.
            writeVarint32((tag << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
        }
    }

    public final void writeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        FieldConfig config = field.getProperty(FieldConfig.class);
        if (config == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        FieldConfigImpl configImpl = (FieldConfigImpl) config;
        FieldConfig.IntEncoding encoding = configImpl.intEncoding;
        int tag = configImpl.tag;
        if (encoding == FieldConfig.IntEncoding.ZIGZAG) {
            writeVarint32(tag << 3);
            // Zigzag over 64 bits: -1 becomes 1 and -2 becomes 3.
            writeVarint64((value << 1) ^ (value >> 63));
        } else if (encoding == FieldConfig.IntEncoding.PLAIN) {
            writeVarint32(tag << 3);
            writeVarint64(value);
        } else if (encoding == FieldConfig.IntEncoding.FIXED) {
            // Wire type 1 marks an 8-byte little-endian value.
            writeVarint32((tag << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
        }
    }

    public final void writeVarint32(int value) throws IOException {
        // Writes 7 bits per byte, lowest group first, with the top bit set while more bytes
        // follow; 300 becomes 0xAC 0x02.
        while ((value & -128) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        while ((value & (-128)) != 0) {
            this.out.write((((int) value) & 127) | 128);
            // The unsigned shift ends the loop, so a negative long takes ten bytes.
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }

    // The first pass only counts the encoded bytes; the second pass writes them after the length prefix.
    public final void writeNested(ObjectEncoder encoder, FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        ByteCountingStream counter = new ByteCountingStream();
        counter.count = 0L;
        long length;
        try {
            OutputStream previous = this.out;
            this.out = counter;
            try {
                encoder.encode(obj, this);
            } finally {
                // Restored in finally, so a failing encoder does not leave the counter installed.
                this.out = previous;
            }
            length = counter.count;
        } catch (Throwable th) {
            try {
                counter.close();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        counter.close();
        // With skipDefault, a nested message that encodes to no bytes is left out, tag included.
        if (skipDefault && length == 0) {
            return;
        }
        writeVarint32((getTag(field) << 3) | 2);
        writeVarint64(length);
        // The encoder runs a second time and must write exactly the bytes it counted, or the
        // length prefix will not match the payload.
        encoder.encode(obj, this);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException {
        // The add overloads pass skipDefault true, so zero, empty and default values written by an
        // encoder are left out; each returns this so calls can be chained.
        writeObject(field, obj, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        writeInt(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        writeLong(field, value, true);
        return this;
    }

    public final void writeObject(FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            writeVarint32((getTag(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                // Each element is written as a repeated occurrence of the same field with
                // skipDefault false, so zeros and empty strings are kept, while null elements
                // write nothing.
                writeObject(field, it.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator entries = ((Map) obj).entrySet().iterator();
            while (entries.hasNext()) {
                // Each entry becomes its own nested message under this field's tag.
                writeNested(MAP_ENTRY_ENCODER, field, (Map.Entry) entries.next(), false);
            }
            return;
        }
        // Double and Float are checked before the general Number case, which would send them
        // through writeLong as integers.
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (skipDefault && doubleValue == 0.0d) {
                return;
            }
            writeVarint32((getTag(field) << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (skipDefault && floatValue == 0.0f) {
                return;
            }
            writeVarint32((getTag(field) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        if (obj instanceof Number) {
            // Integer, Long, Short and other Number types share the 64-bit path, so a negative int
            // under plain encoding takes ten varint bytes.
            writeLong(field, ((Number) obj).longValue(), skipDefault);
            return;
        }
        if (obj instanceof Boolean) {
            // Booleans are written as 0 or 1, so false is left out when skipDefault holds.
            writeInt(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32((getTag(field) << 3) | 2);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        // Registered encoders are checked before the enum cases, so a registered enum class is
        // written by its encoder.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writeNested(objectEncoder, field, obj, skipDefault);
            return;
        }
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            SingleValueContext context = this.valueContext;
            // Resets the shared context so the value encoder writes under this field with this
            // skip rule.
            context.encoded = false;
            context.field = field;
            context.skipDefault = skipDefault;
            valueEncoder.encode(obj, context);
            return;
        }
        if (obj instanceof NumberedEnum) {
            // Always passes skipDefault true, so a value numbered 0 is left out even inside a
            // collection.
            writeInt(field, ((NumberedEnum) obj).getNumber(), true);
            return;
        }
        if (obj instanceof Enum) {
            // Plain enums are written by ordinal, so reordering the constants changes the encoded
            // values.
            writeInt(field, ((Enum) obj).ordinal(), true);
            return;
        }
        // Any other value is written as a nested message through the fallback encoder.
        writeNested(this.fallbackEncoder, field, obj, skipDefault);
    }
}
