package protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static protobuf.FieldConfig.IntEncoding.FIXED;
import static protobuf.FieldConfig.IntEncoding.ZIGZAG;

import androidx.activity.g_2;

import e1.n0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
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
        return new ProtobufWriter(out, objectEncoders, valueEncoders, (y5.d_2<Object>) (obj, ctx) -> ctx.d(field(1), 7));
    }

    private static y5.c_2 field(int tag) {
        n0_2 builder = n0_2.b();
        builder.b = tag;
        return new y5.c_2("f" + tag, g_2.n(g_2.l(FieldConfig.class, builder.a())));
    }

    private static y5.c_2 field(int tag, FieldConfig.IntEncoding encoding) {
        return new y5.c_2("f" + tag, g_2.l(FieldConfig.class, new FieldConfigImpl(tag, encoding)));
    }

    /** The bytes written since the last call, in hex. */
    private String take() {
        StringBuilder hex = new StringBuilder();
        for (byte b : out.toByteArray()) {
            hex.append(String.format("%02x", b));
        }
        out.reset();
        return hex.toString();
    }

    @Test
    public void writesAMessageInTheProtobufWireFormat() throws IOException {
        objectEncoders.put(Inner.class, (y5.d_2<Inner>) (inner, ctx) -> ctx.d(field(1), inner.a));
        writer().d(field(1), 150).c(field(2), "testing").c(field(3), new Inner(150));
        assertEquals("089601" + "120774657374696e67" + "1a03089601", take());
    }

    @Test
    public void numbersFollowTheFieldsIntEncodingAndZeroIsLeftOut() throws IOException {
        ProtobufWriter writer = writer();
        writer.d(field(1, ZIGZAG), -1);
        assertEquals("0801", take());
        writer.d(field(1, FIXED), 1);
        assertEquals("0d01000000", take());
        writer.d(field(1), -1);
        assertEquals("08ffffffff0f", take());
        writer.e(field(1), 300L);
        assertEquals("08ac02", take());
        writer.e(field(1), -1L);
        assertEquals("08ffffffffffffffffff01", take());
        writer.e(field(1, ZIGZAG), -2L);
        assertEquals("0803", take());
        writer.e(field(1, FIXED), 1L);
        assertEquals("090100000000000000", take());
        writer.d(field(1), 0).e(field(1), 0L).c(field(1), 0).c(field(1), null);
        assertEquals("", take());
    }

    @Test
    public void scalarsTakeTheirWireTypesAndEmptyOnesAreLeftOut() throws IOException {
        ProtobufWriter writer = writer();
        writer.c(field(2), new byte[] {1, 2}).c(field(1), 1.0d).c(field(1), 1.0f).c(field(1), true);
        assertEquals("12020102" + "09000000000000f03f" + "0d0000803f" + "0801", take());
        writer.c(field(1), "").c(field(1), new byte[0]).c(field(1), 0.0d).c(field(1), 0.0f).c(field(1), false);
        assertEquals("", take());
    }

    @Test
    public void listsRepeatTheTagAndMapEntriesAreNestedKeyValueMessages() throws IOException {
        ProtobufWriter writer = writer();
        writer.c(field(1), Arrays.asList(1, 0, 2));
        assertEquals("080108000802", take());
        Map map = new LinkedHashMap();
        map.put("a", 1);
        map.put("b", 2);
        writer.c(field(3), map);
        assertEquals("1a050a01611001" + "1a050a01621002", take());
    }

    @Test
    public void valueEncodersEnumsAndTheFallback() throws IOException {
        valueEncoders.put(Inner.class, (y5.f_2<Inner>) (inner, ctx) -> ctx.add("v" + inner.a));
        ProtobufWriter writer = writer();
        writer.c(field(2), new Inner(1)).c(field(2), new Inner(2));
        assertEquals("12027631" + "12027632", take());
        writer.c(field(1), Numbered.FIVE).c(field(1), Numbered.ZERO).c(field(1), Plain.B).c(field(1), Plain.A);
        assertEquals("0805" + "0801", take());
        writer.c(field(4), new Object());
        assertEquals("22020807", take());

        valueEncoders.put(Inner.class, (y5.f_2<Inner>) (inner, ctx) -> ctx.add(1).add(2));
        assertThrows(y5.b_2.class, () -> writer.c(field(1), new Inner(1)));
        y5.c_2 bare = new y5.c_2("bare", Collections.emptyMap());
        assertThrows(y5.b_2.class, () -> writer.c(bare, "x"));
        assertThrows(y5.b_2.class, () -> writer.d(bare, 1));
    }
}
