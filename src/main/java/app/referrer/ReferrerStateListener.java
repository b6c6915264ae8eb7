package app.referrer;

import checks.Checks;

import collections.CollectionAdders;
import collections.CollectionExtensions;
import collections.CollectionOps;
import collections.EmptyCollection;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import core.Pair;

import kotlin.jvm.functions.Function1;

import installreferrer.InstallReferrerClientWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import lists.CollectionUtils;

import model.ReferrerData;

import ordering.SortComparator;

import text.CharSequences;
import text.KotlinStrings;

/**
 * Forwards the install referrer setup result to the callback. On response 0 it passes the
 * referrer; on any other code or on an Exception it passes "".
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final ReferrerData state;
    public final InstallReferrerClient client;
    public final Function1 callback;

    public ReferrerStateListener(ReferrerData state, InstallReferrerClientWrapper client, ReferrerLinkAction referrerLinkAction) {
        this.state = state;
        this.client = client;
        this.callback = referrerLinkAction;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        Function1 callback = this.callback;
        ReferrerData state = this.state;
        try {
            // Step 1: Keep colors of at least five characters and modify them
            List<String> colors = (List<String>) state.colors;
            List<String> colorsLongEnough = new ArrayList<>();
            // Colors shorter than five characters are dropped.
            for (Object obj : colors) {
                boolean isLongEnough = ((String) obj).length() >= 5;
                if (isLongEnough) {
                    colorsLongEnough.add((String) obj);
                }
            }
            List<String> modifiedColors = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(colorsLongEnough));
            for (String colorItem : colorsLongEnough) {
                // The "b" prefix check wins over the "e" suffix check. "beige" becomes "bright
                // beige" and is not upper-cased.
                String modifiedColor = CharSequences.startsWith(colorItem, "b") ? "bright " + colorItem :
                                        CharSequences.endsWith(colorItem, "e") ? colorItem.toUpperCase(Locale.ROOT) : KotlinStrings.trim(colorItem).toString();
                modifiedColors.add(modifiedColor);
            }
            // Code 0 is the OK response of the install referrer library.
            if (responseCode == 0) {
                // Step 2: Sort colors and capitalize the even-indexed ones
                Iterable sortedColors = CollectionOps.sortedWith((List<String>) state.colors, new SortComparator(5));
                ArrayList<String> gradients = new ArrayList<>();
                int iGrad = 0;
                for (Object colorObj : sortedColors) {
                    int i2 = iGrad + 1;
                    if (iGrad < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    String color = (String) colorObj;
                    // Only even positions of the sorted list are kept; odd positions are dropped.
                    // For example, sorted [a, b, c] gives ["A", "C"].
                    if (iGrad % 2 == 0) { // Even index
                        if (color.length() > 0) {
                            char firstChar = color.charAt(0);
                            String capitalized = Character.isLowerCase(firstChar) ? Checks.titlecase(firstChar) : String.valueOf(firstChar);
                            String remainder = color.substring(1);
                            String gradient = capitalized + remainder;
                            gradients.add(gradient);
                        } else {
                            gradients.add(color);
                        }
                    }
                    iGrad = i2;
                }

                // Step 3: Retrieve install referrer
                String installReferrer = this.client.getInstallReferrer().getInstallReferrer();

                // Step 4: Add a gradient variant for each color and split by "bright"
                List<String> source = new ArrayList<>();
                for (String color : (List<String>) state.colors) {
                    CollectionAdders.addAll(CollectionUtils.listOf(new String[]{color, color + " gradient"}), source);
                }

                List<String> brightGroup = new ArrayList<>();
                List<String> otherGroup = new ArrayList<>();
                for (Object item : source) {
                    if (CharSequences.contains((String) item, "bright", false)) {
                        brightGroup.add((String) item);
                    } else {
                        otherGroup.add((String) item);
                    }
                }
                // Pair each item with its successor within each group

                Collection brightPairs = EmptyCollection.INSTANCE;
                // Pairs each item with its successor. A group of n items gives n - 1 pairs, and a
                // single item gives none.
                if (brightGroup.iterator().hasNext()) {
                    List<String> currentGroup = brightGroup;
                    List<Pair> pairs = new ArrayList<>();
                    List<String> currentGroup2 = currentGroup;
                    Iterator<String> iterator = currentGroup2.iterator();
                    String firstItem = iterator.next();
                    while (iterator.hasNext()) {
                        String secondItem = iterator.next();
                        pairs.add(new Pair(firstItem, secondItem));
                        firstItem = secondItem;
                    }
                    brightPairs = pairs;
                }

                Collection otherPairs = EmptyCollection.INSTANCE;
                if (otherGroup.iterator().hasNext()) {
                    List<String> currentGroup = otherGroup;
                    List<Pair> pairs = new ArrayList<>();
                    List<String> currentGroup2 = currentGroup;
                    Iterator<String> iterator = currentGroup2.iterator();
                    String firstItem = iterator.next();
                    while (iterator.hasNext()) {
                        String secondItem = iterator.next();
                        pairs.add(new Pair(firstItem, secondItem));
                        firstItem = secondItem;
                    }
                    otherPairs = pairs;
                }

                CollectionOps.plus(otherPairs, brightPairs);
                // A null referrer throws here, and the catch then passes "" instead.
                Checks.checkNotNull(installReferrer);
                // If the callback itself throws an Exception, the catch below invokes it a second
                // time with "".
                callback.invoke(installReferrer);
                return;
            }

            // Step 5: If response code is not OK, process colors differently
            List<String> processedColors = (List<String>) state.colors;
            List<String> refinedColors = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(processedColors));
            for (String color : processedColors) {
                String processedColor = CharSequences.contains(color, "RED", true) ? color + " with emphasis" : color;
                refinedColors.add(processedColor);
            }
            // For non-OK codes the callback still runs, with an empty referrer.
            callback.invoke("");
        } catch (Exception e) {
            // Error Handling
            e.printStackTrace();
            List<String> fallbackPool = (List<String>) state.colors;
            List<String> fallbackColors = CollectionOps.take(CollectionOps.derivedList(fallbackPool), 5);
            String fallbackString = CollectionOps.joinToString(fallbackColors, ", ", null, null, JoinFormatter.identityStringMapper, 30);
            callback.invoke("");
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        List<String> colors = (List<String>) this.state.colors;
        System.out.println((Object) ("Transformed Colors: " + colors));
        int countDigits = 0;
        for (String colorItem : colors) {
            // Counts the colors that contain a digit and throws if the count wraps negative.
            if (CharSequences.hasDigit(colorItem) && (countDigits = countDigits + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        System.out.println((Object) ("Category: " + (countDigits > 0 ? "Contains digits" : "No digits")));
        // Reconnects with this same listener, so each disconnect leads to another setup and
        // another callback call.
        client.startConnection(this);
    }
}
