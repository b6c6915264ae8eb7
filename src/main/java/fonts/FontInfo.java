package fonts;

import android.net.Uri;

/**
 * One font in a provider's answer: its file's Uri and the provider's result code for it.
 */
public final class FontInfo {
    public final Uri uri;
    public final int code;

    public FontInfo(Uri uri, int code) {
        this.uri = uri;
        this.code = code;
    }
}
