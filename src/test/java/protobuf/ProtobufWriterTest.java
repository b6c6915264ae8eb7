/*
 * Drives ProtobufWriter through add calls on one ByteArrayOutputStream and compares the output, as
 * hex, with hand-built protobuf wire bytes. The encoder maps are keyed by class. The writer built
 * over them has a fallback encoder that writes 7 under field 1. take() reads and clears the output
 * after each step, and each descriptor carries its tag and int encoding in a FieldConfig property.
 */
package protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static protobuf.FieldConfig.IntEncoding.FIXED;
import static protobuf.FieldConfig.IntEncoding.ZIGZAG;


import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ProtobufWriterTest {
    static final class Inner {
        final int a;

        Inner(int a) {
            this.a = a;
        }
    }

    enum Numbered implements NumberedEnum {
        ZERO(0), FIVE(5);

        final int number;

        Numbered(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }

    enum Plain { A, B }

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Map objectEncoders = new HashMap();
    private final Map valueEncoders = new HashMap();

    private ProtobufWriter writer() {
        return new ProtobufWriter(out, objectEncoders, valueEncoders, (ObjectEncoder<Object>) (obj, ctx) -> ctx.add(field(1), 7));
    }

    private static FieldDescriptor field(int tag) {
        FieldConfigBuilder builder = FieldConfigBuilder.builder();
        builder.tag = tag;
        return FieldDescriptor.builder("f" + tag).withProperty(builder.build()).build();
    }

    private static FieldDescriptor field(int tag, FieldConfig.IntEncoding encoding) {
        return FieldDescriptor.builder("f" + tag).withProperty(new FieldConfigImpl(tag, encoding)).build();
    }

    /** The bytes written since the last call, in hex. */
    private String take() {
        StringBuilder hex = new StringBuilder();
        for (byte b : out.toByteArray()) {
            hex.append(String.format("%02x", b));
        }
        // The reset means each assertion sees only its own step's bytes.
        out.reset();
        return hex.toString();
    }

    @Test
    public void writesAMessageInTheProtobufWireFormat() throws IOException {
        objectEncoders.put(Inner.class, (ObjectEncoder<Inner>) (inner, ctx) -> ctx.add(field(1), inner.a));
        writer().add(field(1), 150).add(field(2), "testing").add(field(3), new Inner(150));
        // Each key byte is tag × 8 + wire type: 08 is field 1 varint, 12 is field 2
        // length-delimited and 1a is field 3 length-delimited. 150 becomes the varint 96 01.
        assertEquals("089601" + "120774657374696e67" + "1a03089601", take());
    }

    @Test
    public void numbersFollowTheFieldsIntEncodingAndZeroIsLeftOut() throws IOException {
        ProtobufWriter writer = writer();
        // Zigzag maps -1 to 1 and -2 to 3. A plain int -1 takes 5 bytes but a long -1 takes 10.
        // FIXED uses wire type 5 (0d) for an int and 1 (09) for a long.
        writer.add(field(1, ZIGZAG), -1);
        assertEquals("0801", take());
        writer.add(field(1, FIXED), 1);
        assertEquals("0d01000000", take());
        writer.add(field(1), -1);
        assertEquals("08ffffffff0f", take());
        writer.add(field(1), 300L);
        assertEquals("08ac02", take());
        writer.add(field(1), -1L);
        assertEquals("08ffffffffffffffffff01", take());
        writer.add(field(1, ZIGZAG), -2L);
        assertEquals("0803", take());
        writer.add(field(1, FIXED), 1L);
        assertEquals("090100000000000000", take());
        // Zero and null write no bytes.
        writer.add(field(1), 0).add(field(1), 0L).add(field(1), (Object) 0).add(field(1), null);
        assertEquals("", take());
    }

    @Test
    public void scalarsTakeTheirWireTypesAndEmptyOnesAreLeftOut() throws IOException {
        ProtobufWriter writer = writer();
        writer.add(field(2), new byte[] {1, 2}).add(field(1), 1.0d).add(field(1), 1.0f).add(field(1), true);
        assertEquals("12020102" + "09000000000000f03f" + "0d0000803f" + "0801", take());
        writer.add(field(1), "").add(field(1), new byte[0]).add(field(1), 0.0d).add(field(1), 0.0f).add(field(1), false);
        assertEquals("", take());
    }

    @Test
    public void listsRepeatTheTagAndMapEntriesAreNestedKeyValueMessages() throws IOException {
        ProtobufWriter writer = writer();
        writer.add(field(1), Arrays.asList(1, 0, 2));
        // Each element repeats the key 08, and the middle zero is written (0800), unlike a lone
        // zero.
        assertEquals("080108000802", take());
        Map map = new LinkedHashMap();
        map.put("a", 1);
        map.put("b", 2);
        writer.add(field(3), map);
        // Each entry is its own 5-byte message under field 3: the key goes under field 1 (0a 01
        // 61) and the value under field 2 (10 01).
        assertEquals("1a050a01611001" + "1a050a01621002", take());
    }

    @Test
    public void valueEncodersEnumsAndTheFallback() throws IOException {
        valueEncoders.put(Inner.class, (ValueEncoder<Inner>) (inner, ctx) -> ctx.add("v" + inner.a));
        ProtobufWriter writer = writer();
        writer.add(field(2), new Inner(1)).add(field(2), new Inner(2));
        assertEquals("12027631" + "12027632", take());
        writer.add(field(1), Numbered.FIVE).add(field(1), Numbered.ZERO).add(field(1), Plain.B).add(field(1), Plain.A);
        // An enum writes getNumber() when it is a NumberedEnum and its ordinal otherwise, so ZERO
        // and A, both 0, write nothing.
        assertEquals("0805" + "0801", take());
        writer.add(field(4), new Object());
        // An Object with no encoder goes to the fallback, which nests 0807 under field 4.
        assertEquals("22020807", take());

        valueEncoders.put(Inner.class, (ValueEncoder<Inner>) (inner, ctx) -> ctx.add(1).add(2));
        // A value encoder that adds twice throws, and so does a descriptor without a FieldConfig.
        assertThrows(EncodingException.class, () -> writer.add(field(1), new Inner(1)));
        FieldDescriptor bare = FieldDescriptor.of("bare");
        assertThrows(EncodingException.class, () -> writer.add(bare, "x"));
        assertThrows(EncodingException.class, () -> writer.add(bare, 1));
    }
}
