package graphics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import fonts.FontInfo;

import java.io.IOException;

/**
 * Builds a Typeface from a provider's font files.
 */
public final class TypefaceBuilder {
    public static final TypefaceBuilder INSTANCE = new TypefaceBuilder();

    /**
     * The first font's file, read through the ContentResolver, in the given style; null when it
     * can't be read.
     */
    public final Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            Typeface typeface = pfd == null ? null : new Typeface.Builder(pfd.getFileDescriptor()).build();
            return typeface == null ? null : Typeface.create(typeface, style);
        } catch (IOException e) {
            return null;
        }
    }
}
