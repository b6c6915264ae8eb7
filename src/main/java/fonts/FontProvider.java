package fonts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.provider.FontsContract.Columns;

import model.FontRequest;

import provider.FontFamilyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks a font provider app, found by its authority, for the fonts of a request (the Android fonts
 * contract: a row a font, with its file's id and its result code).
 */
public final class FontProvider {
    /**
     * NameNotFoundException when no package, or another than the request's, has the authority;
     * status 1 when that package is not signed with the request's certificates; else status 0
     * with the provider's fonts.
     */
    public static FontFamilyResult query(Context context, FontRequest fontRequest) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo providerInfo = packageManager.resolveContentProvider(fontRequest.authority, 0);
        if (providerInfo == null || !providerInfo.packageName.equals(fontRequest.packageName)) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + fontRequest.authority);
        }
        List<byte[]> signatures = new ArrayList<>();
        for (Signature signature : packageManager.getPackageInfo(providerInfo.packageName, PackageManager.GET_SIGNATURES).signatures) {
            signatures.add(signature.toByteArray());
        }
        if (!sameCertificates(signatures, new ArrayList<>(fontRequest.certificates))) {
            return new FontFamilyResult(1, null);
        }
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(fontRequest.authority).build();
        Uri fileUri = uri.buildUpon().appendPath("file").build();
        List<FontInfo> fonts = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {Columns.FILE_ID, Columns.RESULT_CODE}, "query = ?", new String[] {fontRequest.query}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                long fileId = cursor.getLong(cursor.getColumnIndexOrThrow(Columns.FILE_ID));
                fonts.add(new FontInfo(ContentUris.withAppendedId(fileUri, fileId), cursor.getInt(cursor.getColumnIndexOrThrow(Columns.RESULT_CODE))));
            }
        }
        return new FontFamilyResult(0, fonts.toArray(new FontInfo[0]));
    }

    private static boolean sameCertificates(List<byte[]> signatures, List<byte[]> certificates) {
        if (signatures.size() != certificates.size()) {
            return false;
        }
        MultiComparator byteOrder = new MultiComparator(0);
        signatures.sort(byteOrder);
        certificates.sort(byteOrder);
        for (int i = 0; i < signatures.size(); i++) {
            if (!Arrays.equals(signatures.get(i), certificates.get(i))) {
                return false;
            }
        }
        return true;
    }
}
