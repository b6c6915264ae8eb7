package a6;

import java.io.IOException;
import java.util.Map;

import protobuf.ProtobufWriter;

/**
 * An object encoder lambda that serves several kinds. Kind 1, the one in use, writes a map entry
 * as a message: its key under ProtobufWriter.KEY_DESCRIPTOR and its value under VALUE_DESCRIPTOR.
 */
public final class a_2 implements y5.d_2<Map.Entry> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Map.Entry entry, y5.e_2 context) throws IOException {
        context.c(ProtobufWriter.KEY_DESCRIPTOR, entry.getKey());
        context.c(ProtobufWriter.VALUE_DESCRIPTOR, entry.getValue());
    }
}
