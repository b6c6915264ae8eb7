package requests;

import widget.TypefaceReceiver;

/**
 * A request for a typeface, answered to its receiver (none when nobody waits).
 */
public final class TypefaceRequest {
    public final TypefaceReceiver receiver;

    public TypefaceRequest(TypefaceReceiver receiver) {
        this.receiver = receiver;
    }
}
