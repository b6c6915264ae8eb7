/*
 * Handles two kinds of activity result for a WebClientHandler: a permission answer and an activity
 * result that may carry a picked file. A granted permission hands the handler's pending web
 * permission request to grantRequest, and a denial does nothing. For an activity result, a non-OK
 * code passes null to handleFileResult, an OK code with data passes its Intent, and an OK code
 * without data returns without calling the handler. The non-OK path also prints a line built from
 * the handler's sampleNumbers to standard output.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.PermissionRequest;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One callback for two result types, chosen by mode. Mode 0 gets a Boolean; any other mode gets an
 * ActivityResult.
 */
public final class ResultCallback implements ActivityResultCallback {
    /**
     * Fixed at construction; it picks the branch and so the type the result object is cast to.
     */
    public final int mode;

    /**
     * Supplies the pending request, the number lists and handleFileResult that both branches use.
     */
    public final WebClientHandler handler;

    public ResultCallback(WebClientHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Intent intent;
        switch (this.mode) {
            case 0:
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this.handler, "this$0");
                CollectionsKt.joinToString(CollectionsKt.distinct(this.handler.numbers), " > ", "", "", -1, "...", null);
                // Throws if the launcher delivers a null Boolean.
                Intrinsics.checkNotNull(granted);
                if (granted.booleanValue()) {
                    CollectionsKt.averageOfInt(this.handler.sampleNumbers);
                    WebClientHandler webClientHandler = this.handler;
                    PermissionRequest permissionRequest = webClientHandler.pendingRequest;
                    // A granted answer needs pendingRequest to be set beforehand; checkNotNull
                    // throws otherwise.
                    Intrinsics.checkNotNull(permissionRequest);
                    webClientHandler.grantRequest(permissionRequest);
                    return;
                }
                return;
            default:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this.handler, "this$0");
                // Any result code other than RESULT_OK ends by calling handleFileResult with null.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    Iterable iterable = this.handler.sampleNumbers;
                    CharSequence charSequence = "";
                    String str = "";
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        // Each number adds its remainders mod 2 and mod 4, e.g. sampleNumbers [3,
                        // 4] build "1:3, 0:0, ".
                        str = str + (intValue % 2) + ":" + (intValue % 4) + ", ";
                    }
                    char[] trimChars = {',', ' '};
                    Intrinsics.checkNotNullParameter(str, "<this>");
                    // drops trailing ',' and ' ' characters; stays empty if nothing else is left
                    int length = str.length() - 1;
                    if (length >= 0) {
                        trim:
                        while (true) {
                            int previous = length - 1;
                            char charAt = str.charAt(length);
                            int charIndex = 0;
                            while (true) {
                                if (charIndex < 2) {
                                    if (charAt != trimChars[charIndex]) {
                                        charIndex++;
                                        continue;
                                    }
                                    if (charIndex >= 0) {
                                        if (previous < 0) {
                                            break trim;
                                        }
                                        length = previous;
                                        break;
                                    }
                                }
                                // length points at the last kept character, so it is raised to an
                                // exclusive end before the substring; "1:3, 0:0, " keeps "1:3,
                                // 0:0".
                                length++;
                                charSequence = str.subSequence(0, length);
                                break trim;
                            }
                        }
                    }
                    String trimmed = charSequence.toString();
                    // For the example above this prints "Intermediate Result: 1:3, 0:0".
                    System.out.println("Intermediate Result: " + trimmed);
                    StringBuilder sb = new StringBuilder();
                    int trimmedLength = trimmed.length();
                    for (int index = 0; index < trimmedLength; index++) {
                        char character = trimmed.charAt(index);
                        if (Character.isDigit(character)) {
                            sb.append(character);
                        }
                    }
                    String digits = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
                    ArrayList arrayList = new ArrayList(digits.length());
                    for (int index = 0; index < digits.length(); index++) {
                        // Each digit character becomes its int value, e.g. digits "1300" give [1,
                        // 3, 0, 0], which sum to 4.
                        arrayList.add(Integer.valueOf(Integer.parseInt(String.valueOf(digits.charAt(index)))));
                    }
                    CollectionsKt.sumOfInt(arrayList);
                    // A failed or cancelled result reaches handleFileResult as null.
                    intent = null;
                } else {
                    Iterable numbers = this.handler.sampleNumbers;
                    LinkedHashMap groups = new LinkedHashMap();
                    Iterator iterator = numbers.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // Groups numbers by parity in first-seen order, e.g. [1, 2, 4] gives Other
                        // [1] and DivisibleByTwo [2, 4].
                        String group = ((Number) next).intValue() % 2 == 0 ? "DivisibleByTwo" : "Other";
                        Object bucket = groups.get(group);
                        if (bucket == null) {
                            bucket = new ArrayList();
                            groups.put(group, bucket);
                        }
                        ((List) bucket).add(next);
                    }
                    LinkedHashMap results = new LinkedHashMap(MapsKt.mapCapacity(groups.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                        Object key = entry.getKey();
                        int sum = CollectionsKt.sumOfInt((Iterable) entry.getValue());
                        // A group sum over 100 becomes its decimal text, an even sum is doubled
                        // and an odd one is halved with truncation; sums of 1 and 6 give 0 and 12.
                        results.put(key, sum > 100 ? StringsKt.trim(String.valueOf(sum)).toString() : sum % 2 == 0 ? Integer.valueOf(sum * 2) : Integer.valueOf(sum / 2));
                    }
                    intent = result.getData();
                    // An OK result without data skips handleFileResult entirely.
                    if (intent == null) {
                        return;
                    }
                    // toMutableList copies the numbers and sortedWith returns a new list, so the
                    // handler's sampleNumbers keep their order.
                    CollectionsKt.sortedWith(CollectionsKt.toMutableList(numbers), new ComparatorLambda(12));
                }
                // Receives null from the non-OK path and the result's Intent from the OK path.
                this.handler.handleFileResult(intent);
                return;
        }
    }
}
