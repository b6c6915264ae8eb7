package protobuf;

import java.io.OutputStream;

/**
 * Keeps no bytes, only counts how many were written.
 */
public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override
    public final void write(int b) {
        this.count++;
    }
}
