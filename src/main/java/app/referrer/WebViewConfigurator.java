package app.referrer;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import common.ComparatorLambda;
import app.web.WccViewClient;
import app.web.WebClientHandler;

import db.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import la.l_2;
import la.n_2;
import la.p_2;

/**
 * Abstract holder for the static configure method; nothing here needs an instance.
 */
public abstract class WebViewConfigurator {

    public static final List<String> statuses =
        h2.h_2.C(new String[]{"pending", "completed", "inProgress", "completed", "failed", "pending", "inProgress"});

    public static final List<String> letters =
        h2.h_2.C(new String[]{"a", "b", "c", "x", "y", "z"});

    public static final List<String> codes =
        h2.h_2.C(new String[]{"a1", "b2", "c3", "d4", "e5", "f6"});

    public static final List<String> fruits =
        h2.h_2.C(new String[]{"apple", "banana", "cherry", "date", "elderberry"});

    /**
     * Applies clients and settings to the given WebView and adds it to {@code mutableListOfViews}.
     */
    public static void configure(WebView webView, WebClientHandler wccClient,
                                 WccViewClient wccViewClient,
                                 List<? super WebView> mutableListOfViews) {

        List<String> upperCaseStatuses = new ArrayList<>();

        for (int i = 0; i < statuses.size(); i++) {
            String status = statuses.get(i);

            // Even indexes are upper-cased and odd ones lower-cased; "pending" at index 0 becomes
            // "PENDING".
            if (i % 2 == 0) {
                upperCaseStatuses.add(status.toUpperCase(Locale.ROOT));
            } else {
                upperCaseStatuses.add(status.toLowerCase(Locale.ROOT));
            }
        }

        List<String> activeStatuses = new ArrayList<>();
        for (String status : statuses) {
            // contains is case-sensitive, so "pending" does not match "Pending".
            if (status.contains("Active") || status.contains("Pending")) {
                activeStatuses.add(status);
            }
        }
        webView.setSaveEnabled(true);
        String summary = "Complex Status Processing: " + statuses;
        System.out.println(summary);
        if (!statuses.isEmpty()) {
            int count = 0;
            for (String status : statuses) {
                if (status.isEmpty() || db.l_2.H(status)) {
                    count++;
                    // Only reached if more than Integer.MAX_VALUE entries match and count wraps
                    // negative.
                    if (count < 0) throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // The chrome client set here must handle new-window requests, because multiple windows are
        // enabled further down.
        webView.setWebChromeClient(wccClient);
        statuses.toString().compareTo("100");
        webView.setFocusableInTouchMode(true);
        List<List<String>> chunkedCodes = p_2.e0(codes, 3);
        List<List<String>> upperChunkedCodes = new ArrayList<>();
        for (List<String> chunk : chunkedCodes) {
            List<String> upperChunk = new ArrayList<>();
            for (String code : chunk) {
                String upperCode = code.toUpperCase(Locale.ROOT);
                upperChunk.add(upperCode);
            }
            upperChunkedCodes.add(upperChunk);
        }
        List<List<String>> filteredUpperChunkedCodes = new ArrayList<>();
        for (List<String> chunk : upperChunkedCodes) {
            // A whole chunk is dropped if any of its codes upper-cases to "C3".
            if (!chunk.contains("C3")) {
                filteredUpperChunkedCodes.add(chunk);
            }
        }
        // Third-party cookie acceptance is set per WebView, so each configured view needs this
        // call.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        List<Character> codeChars = new ArrayList<>();
        for (String code : codes) {
            for (char c : code.toCharArray()) {
                codeChars.add(c);
            }
        }
        // The first and fourth characters are tagged ":first", the second and third ":middle"
        List<Object> labeledCodeChars = new ArrayList<>();
        // The index runs across all codes combined and is never reset, so only the first four
        // characters overall get a tag. For "a1","b2" this gives a:first, 1:middle, b:middle,
        // 2:first.
        int charIndex = 0;
        for (char c : codeChars) {
            Object labeled;
            if (charIndex == 0 || charIndex == 3) {
                labeled = c + ":first";
            } else if (charIndex == 1 || charIndex == 2) {
                labeled = c + ":middle";
            } else {
                labeled = c;
            }
            labeledCodeChars.add(labeled);
            charIndex++;
        }
        // CookieManager is a process-wide singleton, so this turns on cookies for every WebView in
        // the app, not just this one.
        CookieManager.getInstance().setAcceptCookie(true);

        List<String> reducedCodes = new ArrayList<>();
        // Each pass reduces the whole list, so reducedCodes holds the same value once per code.
        for (String code : codes) {
            String reduced;
            if (codes.isEmpty()) {
                reduced = codes.toString();
            } else {
                Iterator<String> iterator = codes.iterator();
                if (!iterator.hasNext()) {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                String accumulator = iterator.next();
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    accumulator = androidx.activity.g_2.h(accumulator, element);
                }
                reduced = accumulator;
            }
            reducedCodes.add(reduced);
        }
        webView.setFocusable(true);
        // The listener keeps the WebView it serves downloads for.
        webView.setDownloadListener(new DownloadStartListener(webView));
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        List<Character> codeCharList = new ArrayList<>();
        for (String code : codes) {
            for (char c : code.toString().toCharArray()) {
                codeCharList.add(c);
            }
        }
        String formattedCodes = "";
        for (char c : codeCharList) {
            // A single char never yields an empty string, so "|c" is always appended; 'a' gives
            // "\na|a".
            formattedCodes += "\n" + c + (String.valueOf(c).equals("") ? "" : "|" + c);
        }
        webView.setWebViewClient(wccViewClient);
        p_2.o0(p_2.g0(statuses), new ComparatorLambda(6));
        List<List<String>> splitCodes = new ArrayList<>();
        for (String code : codes) {
            splitCodes.add(db.l_2.Q(code, new String[]{"\n"}, 0, 6));
        }
        List<String> flatCodes = l_2.Y(splitCodes);
        // get(0) and get(1) throw IndexOutOfBoundsException if flatCodes has fewer than two
        // entries.
        String firstCode = flatCodes.get(0);
        String secondCode = flatCodes.get(1);
        List<ka.e_2> zippedChars = new ArrayList<>();

        // Pairs stop at the shorter string; "a1" and "b2" give two pairs.
        int minLength = Math.min(firstCode.length(), secondCode.length());

        for (int i = 0; i < minLength; i++) {
            char char1 = firstCode.charAt(i);
            char char2 = secondCode.charAt(i);
            zippedChars.add(new ka.e_2(char1, char2));
        }
        p_2.j0(zippedChars, ",", null, null, JoinFormatter.charPairMapper, 30);
        webView.getSettings().setAllowContentAccess(true);
        String lettersProcessed = "";
        for (String letter : letters) {
            // The first letter is taken without a separator, so "a","b","c" becomes "a:b:c".
            if (lettersProcessed.equals("")) {
                lettersProcessed = letter;
                continue;
            }
            lettersProcessed = lettersProcessed + ":" + letter;
        }
        Iterable<String> split = db.l_2.Q(lettersProcessed, new String[]{":"}, 0, 6);
        ArrayList lettersProcessed_1 = new ArrayList(l_2.X(split));
        for (String item : split) {
            String upperCaseItem = item.toUpperCase(Locale.ROOT);
            lettersProcessed_1.add(upperCaseItem);
        }
        // Lets pages start audio or video without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        List<String> letterSuffixes = new ArrayList<>();
        int letterIndex = 0;
        for (String letter : letters) {
            String suffixed = letter;
            if (letterIndex == 0 || letterIndex == 2) {
                // The comparison is case-sensitive, so a lowercase "a" or "c" keeps its value.
                if (letter.equals("A")) {
                    suffixed = androidx.activity.g_2.h(letter, "_first");
                } else if (letter.equals("C")) {
                    suffixed = androidx.activity.g_2.h(letter, "_third");
                }
            }
            letterSuffixes.add(suffixed);
            letterIndex++;
        }
        // With multiple windows on, a target=_blank link or window.open goes to the chrome
        // client's onCreateWindow instead of loading in place; nothing opens unless that client
        // handles it.
        webView.getSettings().setSupportMultipleWindows(true);

        List<String> filteredLetters = new ArrayList<>();

        for (String letter : letters) {
            int length = letter.length();

            // Single-character entries are skipped; lengths 3 to 10 are kept only if the check on
            // "first" or "third" passes.
            if (length != 1) {
                if (length == 2) {
                    filteredLetters.add(letter);
                } else if (length >= 3 && length < 11) {
                    if (db.l_2.A(letter, "first") || db.l_2.A(letter, "third")) {
                        filteredLetters.add(letter);
                    }
                }
            }
        }
        webView.getSettings().setBuiltInZoomControls(true);

        List<ka.e_2> letterPairs = new ArrayList<>();

        for (String letter : letters) {
            ka.e_2 pair;

            if (letter.contains("_")) {
                List<String> parts = db.l_2.Q(letter, new String[]{"_"}, 0, 6);
                String first = parts.get(0);
                String second = parts.get(1);
                pair = new ka.e_2(first, second);
            } else {
                pair = new ka.e_2(letter, "");
            }

            letterPairs.add(pair);
        }
        // Built-in zoom stays on for pinch gestures, while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);

        Map<Object, List<Integer>> groupedLetters = new LinkedHashMap<>();

        for (String letter : letters) {
            Object key;
            int len = letter.length();
            String letterStr = letter;
            // The key is the length as an Integer, or "main" for an empty string, so "a","b","c"
            // all land under 1 as [1, 1, 1].
            key = letterStr.equals("") ? "main" : (Object) len;

            List<Integer> group = groupedLetters.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groupedLetters.put(key, group);
            }

            group.add(letter.length());
        }
        Map<Object, List<Integer>> nonEmptyGroups = new LinkedHashMap<>();

        for (Map.Entry<Object, List<Integer>> entry : groupedLetters.entrySet()) {
            // Every group gets an entry when it is created, so this test keeps all of them.
            if (entry.getValue().size() != 0) {
                nonEmptyGroups.put(entry.getKey(), entry.getValue());
            }
        }
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        String lettersWithLength = "";
        for (String letter : letters) {
            // String.valueOf of an int is never empty, so "|letter" is always appended; "a" gives
            // "\na|a".
            lettersWithLength += "\n" + letter + (String.valueOf(letter.length()).equals("") ? "" : "|" + letter);
        }
        List<String> letterWindows = m_2.c0(lettersWithLength, 2, 2, JoinFormatter.charSequenceMapper);
        List<String> upperLetterWindows = new ArrayList<>();
        for (String window : letterWindows) {
            String upperWin = window.toUpperCase(Locale.ROOT);
            upperLetterWindows.add(upperWin);
        }
        p_2.j0(upperLetterWindows, ",", null, null, null, 62);
        webView.getSettings().setLoadsImagesAutomatically(true);

        List<String> filteredFruits = new ArrayList<>();
        int fruitIndex = 0;
        for (String fruit : fruits) {
            // Only the entry at index 1 uses the prefix and suffix test; every other entry passes
            // when it is longer than three characters.
            if (fruitIndex == 1) {
                if (!fruit.equals("banana") && (db.l_2.R(fruit, "c") || db.l_2.A(fruit, "y"))) {
                    filteredFruits.add(fruit);
                }
            } else {
                if (fruit.length() > 3) {
                    filteredFruits.add(fruit);
                }
            }
            fruitIndex++;
        }
        // Lets an https page load some http subresources instead of blocking all mixed content.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        List<String> enhancedFruits = new ArrayList<>();

        for (String fruit : fruits) {
            // indexOf returns the first match, so a repeated fruit takes the index of its first
            // copy.
            int index = fruits.indexOf(fruit);
            String enhanced;
            if (index == 0) {
                if (db.l_2.R(fruit, "A")) {
                    enhanced = fruit + "|fruit";
                } else if (db.l_2.R(fruit, "B")) {
                    enhanced = fruit + "|tasty";
                } else {
                    enhanced = fruit;
                }
            } else if (index == 1) {
                if (fruit.length() > 7) {
                    enhanced = fruit + "|long";
                } else if (fruit.length() < 5) {
                    enhanced = fruit + "|short";
                } else {
                    enhanced = fruit;
                }
            } else if (index == 2) {
                if (db.l_2.A(fruit, "e")) {
                    enhanced = fruit + "|ends_with_e";
                } else if (db.l_2.R(fruit, "d")) {
                    enhanced = fruit + "|starts_with_d";
                } else {
                    enhanced = fruit;
                }
            } else {
                enhanced = fruit;
            }

            enhancedFruits.add(enhanced);
        }
        webView.getSettings().setDatabaseEnabled(true);
        List<List<String>> fruitSegments = new ArrayList<>();
        for (String fruit : fruits) {
            fruitSegments.add(db.l_2.Q(fruit, new String[]{"|"}, 0, 6));
        }
        List<String> flattenedFruits = new ArrayList<>();
        for (List<String> segments : fruitSegments) {
            flattenedFruits.addAll(segments);
        }
        Map<String, List<String>> groupedFruits = new LinkedHashMap<>();
        for (String kv : flattenedFruits) {
            String key = db.l_2.T(kv, "|");
            List<String> group = groupedFruits.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groupedFruits.put(key, group);
            }
            group.add(db.l_2.V(kv, "|"));
        }
        Map<String, List<String>> largeGroupsFruits = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : groupedFruits.entrySet()) {
            // Only keys with at least four values are kept.
            if (entry.getValue().size() >= 4) {
                largeGroupsFruits.put(entry.getKey(), entry.getValue());
            }
        }
        // Pages that use localStorage or sessionStorage need this.
        webView.getSettings().setDomStorageEnabled(true);

        List<Character> segments = new ArrayList<>();
        for (String word : fruits) {
            char[] chars = word.toString().toCharArray();
            for (char character : chars) {
                segments.add(character);
            }
        }

        // Joins the letters with ":" for every character; the results are not used
        for (Character segment : segments) {
            segment.charValue();
            if (!letters.isEmpty()) {
                String joinedLetters = "";
                for (String letter : letters) {
                    String joined = letter;
                    if (!joinedLetters.equals("")) {
                        joined = joinedLetters + ":" + letter;
                    }
                    joinedLetters = joined;
                }
                continue;
            }
            String firstFruit = fruits.get(0);
        }

        String userAgent = webView.getSettings().getUserAgentString();
        // The current user agent is read and the rewritten value stored back, so a second call
        // rewrites a string that was already rewritten.
        String cleanedUserAgent = db.l_2.O(userAgent, "; wv", "");
        webView.getSettings().setUserAgentString(cleanedUserAgent);

        List<String> slidingWindows = p_2.y0(p_2.x0(fruits, 3, 3, true, JoinFormatter.colonJoinerThird), 4, 2, JoinFormatter.arrowJoinerThird, 4);

        List<Object> windowParts = new ArrayList<>();
        for (String window : slidingWindows) {
            n_2.a0(windowParts, db.l_2.J(window));
        }
        webView.getSettings().setAllowFileAccess(true);

        List<Object> fruitParts = new ArrayList<>();
        for (String fruit : fruits) {
            fruitParts.add(p_2.n0(db.l_2.Q(fruit, new String[]{">"}, 0, 6)));
        }
        p_2.g0(fruitParts);
        webView.getSettings().setJavaScriptEnabled(true);
        p_2.j0(fruits, ",", null, null, null, 62);
        // Together with multiple-window support, scripts can open windows without a user gesture,
        // and each one goes through the chrome client.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        Map<String, List<String>> groupedStatuses = new LinkedHashMap<>();

        for (String status : statuses) {
            String groupKey;

            // Determine the group based on custom conditions
            if (db.l_2.R(status, "c")) {
                groupKey = "Completed or Failed";
            } else if (db.l_2.z(status, "INPROGRESS", true)) {
                groupKey = "Active";
            } else {
                groupKey = "Pending";
            }

            // Check if the group already exists in the map
            List<String> group = groupedStatuses.get(groupKey);

            // If the group does not exist, create a new one and add it to the map
            if (group == null) {
                group = new ArrayList<>();
                groupedStatuses.put(groupKey, group);
            }

            // Add the current status to the appropriate group
            group.add(status);
        }
        // The view is added last, so callers only ever see it after every client and setting is
        // applied; an exception earlier leaves the list unchanged.
        mutableListOfViews.add(webView);
    }

}
