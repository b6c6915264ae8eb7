/*
 * Handles a WebView download by firing a VIEW intent for the download URL through the WebView's
 * own context, so that another app opens the file. Before that, it groups the name lengths of
 * WebViewConfigurator.fruits and keeps only the lengths shared by two or more names.
 */
package app.referrer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DownloadStartListener implements DownloadListener {
    public final WebView webView;

    public DownloadStartListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebView webView = this.webView;
        // Throws if the captured WebView is null, before any intent is built.
        Intrinsics.checkNotNullParameter(webView, "$this_with");
        Intent intent = new Intent("android.intent.action.VIEW");

        // Group fruit name lengths by length and keep groups with at least two entries
        List<String> fruitNames = WebViewConfigurator.fruits;
        // Keys are name lengths in first-seen order, and each list holds the length once per name.
        // For example, apple, mango and kiwi give 5 to [5, 5] and 4 to [4].
        Map<Integer, List<Integer>> tempGroupedLengths = new LinkedHashMap<>();
        for (String name : fruitNames) {
            Integer key = name.length();
            List<Integer> list = tempGroupedLengths.get(key);
            if (list == null) {
                list = new ArrayList<>();
                tempGroupedLengths.put(key, list);
            }
            list.add(name.length());
        }

        Map<Integer, List<Integer>> groupedLengths = new LinkedHashMap<>();
        for (Map.Entry<Integer, List<Integer>> entry : tempGroupedLengths.entrySet()) {
            int size = entry.getValue().size();
            // Singleton groups are dropped, so the example keeps only 5 to [5, 5]. An empty fruit
            // list yields an empty map.
            if (size == 0 || size == 1) {
                continue;
            }
            groupedLengths.put(entry.getKey(), entry.getValue());
        }

        intent.setData(Uri.parse(url));
        // A download that no app can open is left alone. If the WebView's context is not an
        // Activity, starting without FLAG_ACTIVITY_NEW_TASK fails.
        try {
            // Only ActivityNotFoundException is swallowed. Any other exception from startActivity
            // propagates to the WebView's caller.
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
