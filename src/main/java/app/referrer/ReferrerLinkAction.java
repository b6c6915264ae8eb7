/*
 * invoke receives the referrer string through ReferrerStateListener's callback and reads numbers
 * and fruits from the shared ReferrerData. It partitions, reduces, filters, tags and groups these
 * lists, then prints the reduced sum with a size category. The preference write follows a fixed
 * order: the editor is opened, the link is put under 'alldata', and apply runs after the fruit
 * grouping but before navigation. An empty numbers list throws during the reduction, which comes
 * before the link is logged, stored or the screen opened.
 */
package app.referrer;

import android.content.SharedPreferences;
import android.util.Log;

import activity.AppContext;

import com.notdoppler.cras.ui.BonanzaSplash;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import dispatch.MainDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import host.ActivityRef;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import navigation.NavigationKt;

import model.ReferrerData;

/**
 * Runs with the install referrer string, builds a query-style link from campaign, suffix and
 * referrer, logs it, stores it and then opens the age screen on the main dispatcher. It always
 * returns Unit.
 */
public final class ReferrerLinkAction extends Lambda implements Function1 {
    public final ReferrerData state;
    public final String campaign;
    public final String suffix;
    public final AppContext appContext;
    /**
     * Cast to BonanzaSplash at navigation, so any other ActivityRef implementation throws
     * ClassCastException there.
     */
    public final ActivityRef activityRef;

    public ReferrerLinkAction(ReferrerData state, String campaign, String suffix, AppContext appContext, ActivityRef activityRef) {
        super(1);
        this.state = state;
        this.campaign = campaign;
        this.suffix = suffix;
        this.appContext = appContext;
        this.activityRef = activityRef;
    }

    @Override
    public final Object invoke(Object obj) {
        String installReferrerValue = (String) obj;
        Intrinsics.checkNotNullParameter(installReferrerValue, "installReferrerValue");
        final ReferrerData state = this.state;

        // 1. Partition numbers around 50 and create pairs
        List<Integer> numbers = state.numbers;
        List<Integer> firstHalf = new ArrayList<>();
        List<Integer> secondHalf = new ArrayList<>();
        for (Object obj2 : numbers) {
            // Values above 50 go to firstHalf and the rest, 50 included, go to secondHalf. Both
            // keep input order.
            if (((Number) obj2).intValue() > 50) {
                firstHalf.add((Integer) obj2);
            } else {
                secondHalf.add((Integer) obj2);
            }
        }

        Iterator<Integer> firstHalfIterator = firstHalf.iterator();
        Iterator<Integer> secondHalfIterator = secondHalf.iterator();
        final List<Pair> mixedPairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(firstHalf, 10), CollectionsKt.collectionSizeOrDefault(secondHalf, 10)));
        // Zips the two halves and stops at the shorter one. For example, [60, 10, 70, 20, 80]
        // gives (60, 10) and (70, 20), and 80 has no partner.
        while (firstHalfIterator.hasNext() && secondHalfIterator.hasNext()) {
            mixedPairs.add(new Pair(firstHalfIterator.next(), Integer.valueOf(secondHalfIterator.next())));
        }

        String campaign = this.campaign;
        String campaignPrefix = "";
        // An empty campaign leaves out the rumpeljd parameter entirely, so the link starts with
        // the suffix.
        if (campaign.length() > 0) {
            List<Integer> processedNumbers = state.numbers;
            List<Integer> processedNumbersDoubled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(processedNumbers, 10));
            for (Integer number : processedNumbers) {
                int value = number;
                // For example, 6 becomes 36 because 6 / 2 = 3 is odd, while 8 becomes 16 and 5
                // becomes 10.
                if (value % 2 == 0 && (value / 2) % 2 != 0) {
                    value *= value; // Square even numbers not divisible by 4
                } else {
                    value += value; // Double all other numbers
                }
                processedNumbersDoubled.add(value);
            }

            campaignPrefix = "rumpeljd=" + campaign + "&";
        }
        // With campaign 'x', suffix 's' and referrer 'r', this gives 'rumpeljd=x&s&nvfjd21=r'. The
        // parts are concatenated as they are, with no URL encoding.
        final String link = campaignPrefix + this.suffix + "&nvfjd21=" + installReferrerValue;

        // Reduce the numbers to a single value
        Iterator numberIterator = state.numbers.iterator();
        if (!numberIterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Object sum = numberIterator.next();
        while (numberIterator.hasNext()) {
            int nextValue = ((Number) numberIterator.next()).intValue();
            int sumValue = ((Number) sum).intValue();
            // Once the running sum exceeds 100, each later number adds only half of itself, using
            // integer division. For example, [90, 20, 30] gives 110 and then 110 + 15 = 125.
            if (sumValue > 100) {
                 sum = sumValue + (nextValue / 2);
            } else {
                 sum = sumValue + nextValue;
            }
        }

        Log.d("LINKAND", "Link - " + link);

        // Filter fruit names based on criteria
        List<String> fruits = state.fruits;
        List<String> filteredFruits = new ArrayList<>();
        int index = 0;
        for (Object fruit : fruits) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String fruitName = (String) fruit;
            boolean shouldInclude = false;

            // Index 1 is kept only if it is not 'banana' and starts with 'c' or ends with 'y'.
            // Every other index needs more than three characters. For example, [apple, cherry,
            // fig] keeps apple and cherry.
            if (index == 1) { // Consider the second item (index 1)
                if (!Intrinsics.areEqual(fruitName, "banana")) {
                    if (StringsKt.startsWith(fruitName, "c", false) || StringsKt.endsWith(fruitName, "y", false)) {
                        shouldInclude = true;
                    }
                }
            } else {
                if (fruitName.length() > 3) {
                    shouldInclude = true;
                }
            }
            if (shouldInclude) {
                filteredFruits.add(fruitName);
            }
            index++;
        }

        // 3. Persistent storage interaction
        SharedPreferences prefs = this.appContext.getApplicationContext().getSharedPreferences("alldata", 0);

        // 2. String manipulation and conditional appending
        List<String> updatedFruits = new ArrayList<>();
        int idx = 0;
        for (String fruit : state.fruits) {
            // Capitalizing first means the A, B and D checks see an upper-case initial. For
            // example, apple becomes 'Apple|fruit', kiwi at index 1 becomes 'Kiwi|short', and
            // grape at index 2 becomes 'Grape|ends_with_e'. From index 3 on, names are only
            // capitalized.
            fruit = StringsKt.capitalize(fruit);

            // Tag the first three names depending on their position
            switch (idx) {
                case 0:
                    fruit = StringsKt.startsWith(fruit, "A", false) ? fruit.concat("|fruit") : (StringsKt.startsWith(fruit, "B", false) ? fruit.concat("|tasty") : fruit);
                    break;
                case 1:
                    fruit = fruit.length() > 7 ? fruit.concat("|long") : (fruit.length() < 5 ? fruit.concat("|short") : fruit);
                    break;
                case 2:
                    fruit = StringsKt.endsWith(fruit, "e", false) ? fruit.concat("|ends_with_e") : StringsKt.startsWith(fruit, "D", false) ? fruit.concat("|starts_with_d") : fruit;
                    break;
            }
            updatedFruits.add(fruit);
            idx++;
        }

        SharedPreferences.Editor editor = prefs.edit();
        // The link is only queued in the editor here and reaches the preferences when apply runs
        // below.
        editor.putString("alldata", link);

        // 5. Split tagged fruit names into their parts
        List<String> fruitsList = updatedFruits;
        List<String> allParts = new ArrayList<>();

        for (String fruit : fruitsList) {
            // Splitting on '|' separates each tag, so 'Apple|fruit' yields 'Apple' and 'fruit' as
            // two parts, and no part keeps a '|'.
            List<String> split = StringsKt.split(fruit, new String[]{"|"}, false, 0);
            allParts.addAll(split);
        }
        List<String> parts = allParts;

        // Grouping and filtering using for-loops
        Map<String, List<String>> tempGrouped = new LinkedHashMap<>();
        for (String part : parts) {
            // No part contains '|', so substringBefore and substringAfter both return the whole
            // part and each key collects copies of itself. Only parts that occur four or more
            // times pass the filter below.
            String key = StringsKt.substringBefore(part, "|", part);
            List<String> list = tempGrouped.get(key);
            if (list == null) {
                list = new ArrayList<>();
                tempGrouped.put(key, list);
            }
            list.add(StringsKt.substringAfter(part, "|", part));
        }

        Map<String, List<String>> grouped = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : tempGrouped.entrySet()) {
            if (entry.getValue().size() >= 4) {
                grouped.put(entry.getKey(), entry.getValue());
            }
        }

        // apply updates the in-memory preferences at once, writes to disk asynchronously and
        // reports no failure.
        editor.apply();

        List<Integer> numberList = state.numbers;
        String sumMsg = "Complex Processed Sum: " + sum;
        PrintStream printStream = System.out;
        printStream.println((Object) sumMsg);
        // A sum above 200 is large, 101 to 200 is medium, and 100 or less is small. The sum of 125
        // from the example above is medium.
        String category = ((Number) sum).intValue() > 200 ? "Result is large" : ((Number) sum).intValue() > 100 ? "Result is medium" : "Result is small";
        printStream.println("Result Category: " + category);

        String[] flowOptions = {"lettuce", "cucumber", "spinach", "zucchini", "bell pepper"};
        CollectionsKt.listOf(flowOptions);
        // Hands MainDispatcher.DEFAULT and the activity to openAgeScreen. Unit is returned because
        // Function1 requires a value.
        NavigationKt.openAgeScreen(MainDispatcher.DEFAULT, (BonanzaSplash) this.activityRef);
        return Unit.INSTANCE;
    }
}
