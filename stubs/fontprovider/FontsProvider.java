// Stand-in for a font provider app (as Play services serves downloadable fonts): a ContentProvider
// answering the Android fonts contract for the fonts it ships, files named after them beside this class.
package fontprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract.Columns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class FontsProvider extends ContentProvider {
    /** The fonts shipped; a font's file id is its place here. */
    public static final List<String> FONTS = Arrays.asList("NotoSansLydian");

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The font named by the selection's argument, or a row with the code for a font it lacks. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int id = FONTS.indexOf(selectionArgs[0]);
        MatrixCursor cursor = new MatrixCursor(new String[] {Columns._ID, Columns.FILE_ID, Columns.RESULT_CODE});
        cursor.addRow(new Object[] {id, id, id < 0 ? Columns.RESULT_CODE_FONT_NOT_FOUND : Columns.RESULT_CODE_OK});
        return cursor;
    }

    /** The font's file, copied once from the app's classes into its cache. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String name = FONTS.get((int) ContentUris.parseId(uri)) + ".ttf";
        File file = new File(getContext().getCacheDir(), name);
        if (!file.exists()) {
            try (InputStream in = FontsProvider.class.getResourceAsStream(name)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "font/ttf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
