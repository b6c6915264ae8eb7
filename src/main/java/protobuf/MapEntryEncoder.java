package protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * An object encoder lambda that serves several kinds. Kind 1, the one in use, writes a map entry
 * as a message: its key under ProtobufWriter.KEY_DESCRIPTOR and its value under VALUE_DESCRIPTOR.
 */
public final class MapEntryEncoder implements ObjectEncoder<Map.Entry> {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Map.Entry entry, ObjectEncoderContext context) throws IOException {
        context.add(ProtobufWriter.KEY_DESCRIPTOR, entry.getKey());
        context.add(ProtobufWriter.VALUE_DESCRIPTOR, entry.getValue());
    }
}
