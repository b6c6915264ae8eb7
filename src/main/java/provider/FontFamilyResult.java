package provider;

import fonts.FontInfo;

/**
 * A font provider's answer: status 0 with its fonts, 1 when its signatures do not match.
 */
public final class FontFamilyResult {
    public final int statusCode;
    public final FontInfo[] fonts;

    public FontFamilyResult(int statusCode, FontInfo[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
