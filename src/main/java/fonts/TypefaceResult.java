package fonts;

import android.graphics.Typeface;

/**
 * A loaded typeface, or the result code telling why there is none.
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public TypefaceResult(int i) {
        this.typeface = null;
        this.result = i;
    }
}
