package widget;

import android.graphics.Typeface;

/**
 * Receives a typeface once it is loaded.
 */
public interface TypefaceReceiver {
    void onTypeface(Typeface typeface);
}
