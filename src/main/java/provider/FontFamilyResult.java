package provider;

import fonts.FruitNames;

/**
 * A font provider's answer: status 0 with its fonts, 1 when its signatures do not match.
 */
public final class FontFamilyResult {
    public final int statusCode;
    public final FruitNames[] fonts;

    public FontFamilyResult(int statusCode, FruitNames[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
