package protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * The context a value encoder writes its one value through, under the field the writer set.
 */
public final class SingleValueContext {
    public final ProtobufWriter writer;
    public boolean encoded;
    public FieldDescriptor field;
    public boolean skipDefault;

    public SingleValueContext(ProtobufWriter writer) {
        this.writer = writer;
    }

    public final SingleValueContext add(Object value) throws IOException {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        this.writer.writeObject(this.field, value, this.skipDefault);
        return this;
    }
}
