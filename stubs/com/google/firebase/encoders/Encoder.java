// Stand-in for the Firebase encoders API's Encoder (encode a value through a context).
package com.google.firebase.encoders;

import java.io.IOException;

public interface Encoder<TValue, TContext> {
    void encode(TValue value, TContext context) throws IOException;
}
