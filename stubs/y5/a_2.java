// Stand-in for the Firebase encoders API's Encoder (encode a value through a context) under a short name.
package y5;

import java.io.IOException;

public interface a_2<T, C> {
    void a(T value, C context) throws IOException;
}
