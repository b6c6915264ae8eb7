// Stand-in for the Firebase encoders API's ObjectEncoderContext (add a value under a field) under a short name.
package y5;

import java.io.IOException;

public interface e_2 {
    e_2 c(c_2 field, Object value) throws IOException;

    e_2 d(c_2 field, int value) throws IOException;

    e_2 e(c_2 field, long value) throws IOException;
}
