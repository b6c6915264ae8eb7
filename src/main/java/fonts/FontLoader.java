/*
 * Loads typefaces from a font provider and memoizes them in a 16-entry LRU cache. loadTypeface
 * checks the cache, queries the provider, folds its status and per-font codes into one result
 * code, and builds, caches and returns a typeface only when that code is 0; any other code comes
 * back as an error result.
 */
package fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import provider.FontFamilyResult;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import graphics.TypefaceBuilder;

import model.FontRequest;

import android.util.LruCache;
import cache.RequestQueue;

public abstract class FontLoader {
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final RequestQueue pendingRequests;
    public static final LruCache typefaceCache;

    static {
        LruCache lruCache = new LruCache(16);
        typefaceCache = lruCache;
        FontThreadFactory fontThreadFactory = new FontThreadFactory();
        fontThreadFactory.name = "fonts-androidx";
        fontThreadFactory.priority = 10;
        // Core size 0, maximum 1 and an unbounded queue give at most one worker thread, so tasks
        // run one at a time; the idle thread exits after 10 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), fontThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new RequestQueue();
    }

    public static TypefaceResult loadTypeface(String key, Context context, FontRequest fontRequest, int style) {
        int resultCode;
        LruCache lruCache = typefaceCache;
        // The lookup uses the key alone, so the same key with another request or style returns the
        // cached typeface; the key has to encode both.
        Typeface typeface = (Typeface) lruCache.get(key);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        FontFamilyResult query;
        try {
            query = FontProvider.query(context, fontRequest);
        } catch (PackageManager.NameNotFoundException unused) {
            // A missing provider package yields -1 and leaves the cache untouched.
            return new TypefaceResult(-1);
        }
        int statusCode = query.statusCode;
        // Status 1 maps to -2 and any status other than 0 or 1 maps to -3. On status 0 a null or
        // empty font list gives 1; codes [0, 3, -1] give 3 and [0, 0] give 0.
        if (statusCode == 0) {
            FontInfo[] fonts = query.fonts;
            resultCode = 1;
            if (fonts != null && fonts.length != 0) {
                // The first non-zero font code decides; negative codes map to -3.
                resultCode = 0;
                for (FontInfo font : fonts) {
                    int code = font.code;
                    if (code != 0) {
                        resultCode = code < 0 ? -3 : code;
                        break;
                    }
                }
            }
        } else if (statusCode != 1) {
            resultCode = -3;
        } else {
            resultCode = -2;
        }
        if (resultCode != 0) {
            return new TypefaceResult(resultCode);
        }
        FontInfo[] fonts = query.fonts;
        TypefaceBuilder typefaceBuilder = TypefaceBuilder.INSTANCE;
        Typeface createFromFonts = typefaceBuilder.createFromFonts(context, fonts, style);
        // A null typeface becomes -3 and is not cached, so a later call with the same key tries
        // again.
        if (createFromFonts != null) {
            lruCache.put(key, createFromFonts);
            return new TypefaceResult(createFromFonts);
        }
        return new TypefaceResult(-3);
    }
}
