package app.referrer;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import common.ComparatorLambda;
import app.web.WccViewClient;
import app.web.WebClientHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Abstract holder for the static configure method; nothing here needs an instance.
 */
public abstract class WebViewConfigurator {

    public static final List<String> statuses =
        CollectionsKt.listOf(new String[]{"pending", "completed", "inProgress", "completed", "failed", "pending", "inProgress"});

    public static final List<String> letters =
        CollectionsKt.listOf(new String[]{"a", "b", "c", "x", "y", "z"});

    public static final List<String> codes =
        CollectionsKt.listOf(new String[]{"a1", "b2", "c3", "d4", "e5", "f6"});

    public static final List<String> fruits =
        CollectionsKt.listOf(new String[]{"apple", "banana", "cherry", "date", "elderberry"});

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
                if (status.isEmpty() || StringsKt.isBlank(status)) {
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
        List<List<String>> chunkedCodes = CollectionsKt.chunked(codes, 3);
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
                    accumulator = accumulator + element;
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
        CollectionsKt.sortedWith(CollectionsKt.distinct(statuses), new ComparatorLambda(6));
        List<List<String>> splitCodes = new ArrayList<>();
        for (String code : codes) {
            splitCodes.add(StringsKt.split(code, new String[]{"\n"}, false, 0));
        }
        List<String> flatCodes = CollectionsKt.flatten(splitCodes);
        // get(0) and get(1) throw IndexOutOfBoundsException if flatCodes has fewer than two
        // entries.
        String firstCode = flatCodes.get(0);
        String secondCode = flatCodes.get(1);
        List<Pair> zippedChars = new ArrayList<>();

        // Pairs stop at the shorter string; "a1" and "b2" give two pairs.
        int minLength = Math.min(firstCode.length(), secondCode.length());

        for (int i = 0; i < minLength; i++) {
            char char1 = firstCode.charAt(i);
            char char2 = secondCode.charAt(i);
            zippedChars.add(new Pair(char1, char2));
        }
        CollectionsKt.joinToString(zippedChars, ",", "", "", -1, "...", JoinFormatter.charPairMapper);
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
        Iterable<String> split = StringsKt.split(lettersProcessed, new String[]{":"}, false, 0);
        ArrayList lettersProcessed_1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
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
                    suffixed = letter + "_first";
                } else if (letter.equals("C")) {
                    suffixed = letter + "_third";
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
                    if (StringsKt.endsWith(letter, "first", false) || StringsKt.endsWith(letter, "third", false)) {
                        filteredLetters.add(letter);
                    }
                }
            }
        }
        webView.getSettings().setBuiltInZoomControls(true);

        List<Pair> letterPairs = new ArrayList<>();

        for (String letter : letters) {
            Pair pair;

            if (letter.contains("_")) {
                List<String> parts = StringsKt.split(letter, new String[]{"_"}, false, 0);
                String first = parts.get(0);
                String second = parts.get(1);
                pair = new Pair(first, second);
            } else {
                pair = new Pair(letter, "");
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
        List<String> letterWindows = StringsKt.windowed(lettersWithLength, 2, 2, false, JoinFormatter.charSequenceMapper);
        List<String> upperLetterWindows = new ArrayList<>();
        for (String window : letterWindows) {
            String upperWin = window.toUpperCase(Locale.ROOT);
            upperLetterWindows.add(upperWin);
        }
        CollectionsKt.joinToString(upperLetterWindows, ",", "", "", -1, "...", null);
        webView.getSettings().setLoadsImagesAutomatically(true);

        List<String> filteredFruits = new ArrayList<>();
        int fruitIndex = 0;
        for (String fruit : fruits) {
            // Only the entry at index 1 uses the prefix and suffix test; every other entry passes
            // when it is longer than three characters.
            if (fruitIndex == 1) {
                if (!fruit.equals("banana") && (StringsKt.startsWith(fruit, "c", false) || StringsKt.endsWith(fruit, "y", false))) {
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
                if (StringsKt.startsWith(fruit, "A", false)) {
                    enhanced = fruit + "|fruit";
                } else if (StringsKt.startsWith(fruit, "B", false)) {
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
                if (StringsKt.endsWith(fruit, "e", false)) {
                    enhanced = fruit + "|ends_with_e";
                } else if (StringsKt.startsWith(fruit, "d", false)) {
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
            fruitSegments.add(StringsKt.split(fruit, new String[]{"|"}, false, 0));
        }
        List<String> flattenedFruits = new ArrayList<>();
        for (List<String> segments : fruitSegments) {
            flattenedFruits.addAll(segments);
        }
        Map<String, List<String>> groupedFruits = new LinkedHashMap<>();
        for (String kv : flattenedFruits) {
            String key = StringsKt.substringBefore(kv, "|", kv);
            List<String> group = groupedFruits.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groupedFruits.put(key, group);
            }
            group.add(StringsKt.substringAfter(kv, "|", kv));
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
        String cleanedUserAgent = StringsKt.replace(userAgent, "; wv", "", false);
        webView.getSettings().setUserAgentString(cleanedUserAgent);

        List<String> slidingWindows = CollectionsKt.windowed(CollectionsKt.windowed(fruits, 3, 3, true, JoinFormatter.colonJoinerThird), 4, 2, false, JoinFormatter.arrowJoinerThird);

        List<Object> windowParts = new ArrayList<>();
        for (String window : slidingWindows) {
            CollectionsKt.addAll(windowParts, StringsKt.lines(window));
        }
        webView.getSettings().setAllowFileAccess(true);

        List<Object> fruitParts = new ArrayList<>();
        for (String fruit : fruits) {
            fruitParts.add(CollectionsKt.last(StringsKt.split(fruit, new String[]{">"}, false, 0)));
        }
        CollectionsKt.distinct(fruitParts);
        webView.getSettings().setJavaScriptEnabled(true);
        CollectionsKt.joinToString(fruits, ",", "", "", -1, "...", null);
        // Together with multiple-window support, scripts can open windows without a user gesture,
        // and each one goes through the chrome client.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        Map<String, List<String>> groupedStatuses = new LinkedHashMap<>();

        for (String status : statuses) {
            String groupKey;

            // Determine the group based on custom conditions
            if (StringsKt.startsWith(status, "c", false)) {
                groupKey = "Completed or Failed";
            } else if (StringsKt.equals(status, "INPROGRESS", true)) {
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
