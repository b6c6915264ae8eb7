/*
 * Receives the install referrer service's setup result and its disconnect notice, and drives
 * ReferrerLinkAction through the callback. In the setup handler, the colors from ReferrerData are
 * filtered, reshaped, sorted and paired. Only on OK is the referrer read from the client, and that
 * read is the only service call in the branch. The disconnect handler prints the colors and a
 * digit category, then calls startConnection with this listener, so setup can finish again after a
 * disconnect.
 */
package app.referrer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import installreferrer.InstallReferrerClientWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import model.ReferrerData;

import ordering.SortComparator;

/**
 * Forwards the install referrer setup result to the callback. On response OK it passes the
 * referrer; on any other code or on an Exception it passes "".
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final ReferrerData state;
    /**
     * Holds the InstallReferrerClientWrapper passed in, used through the InstallReferrerClient
     * type for getInstallReferrer and startConnection.
     */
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
            List<String> colors = state.colors;
            List<String> colorsLongEnough = new ArrayList<>();
            for (Object obj : colors) {
                // Keeps colors of five or more characters, so [red, black, purple] keeps black and
                // purple.
                boolean isLongEnough = ((String) obj).length() >= 5;
                if (isLongEnough) {
                    colorsLongEnough.add((String) obj);
                }
            }
            List<String> modifiedColors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colorsLongEnough, 10));
            for (String colorItem : colorsLongEnough) {
                // A 'b' prefix wins over an 'e' suffix, and both checks are case-sensitive. For
                // example, black becomes 'bright black', purple becomes 'PURPLE', and green is
                // only trimmed.
                String modifiedColor = StringsKt.startsWith(colorItem, "b", false) ? "bright " + colorItem :
                                        StringsKt.endsWith(colorItem, "e", false) ? colorItem.toUpperCase(Locale.ROOT) : StringsKt.trim(colorItem).toString();
                modifiedColors.add(modifiedColor);
            }
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                // Step 2: Sort colors and capitalize the even-indexed ones
                Iterable sortedColors = CollectionsKt.sortedWith(state.colors, new SortComparator(5));
                ArrayList<String> gradients = new ArrayList<>();
                int iGrad = 0;
                for (Object colorObj : sortedColors) {
                    int i2 = iGrad + 1;
                    if (iGrad < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String color = (String) colorObj;
                    // Only even positions are added, so three sorted colors give entries for
                    // positions 0 and 2. An empty string is added unchanged because it has no
                    // first character to titlecase.
                    if (iGrad % 2 == 0) { // Even index
                        if (color.length() > 0) {
                            char firstChar = color.charAt(0);
                            String capitalized = Character.isLowerCase(firstChar) ? CharsKt.titlecase(firstChar) : String.valueOf(firstChar);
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
                for (String color : state.colors) {
                    // Each color is followed by its ' gradient' twin. For example, [red, bright
                    // blue] gives red, red gradient, bright blue, bright blue gradient.
                    source.addAll(CollectionsKt.listOf(new String[]{color, color + " gradient"}));
                }

                List<String> brightGroup = new ArrayList<>();
                List<String> otherGroup = new ArrayList<>();
                for (Object item : source) {
                    // Matches 'bright' anywhere in the item, case-sensitively.
                    if (StringsKt.contains((String) item, "bright", false)) {
                        brightGroup.add((String) item);
                    } else {
                        otherGroup.add((String) item);
                    }
                }
                // Pair each item with its successor within each group

                Collection brightPairs = CollectionsKt.emptyList();
                if (brightGroup.iterator().hasNext()) {
                    List<String> currentGroup = brightGroup;
                    List<Pair> pairs = new ArrayList<>();
                    List<String> currentGroup2 = currentGroup;
                    Iterator<String> iterator = currentGroup2.iterator();
                    // The hasNext check above guarantees this first next call succeeds. A one-item
                    // group yields no pairs, and n items yield n − 1 pairs.
                    String firstItem = iterator.next();
                    while (iterator.hasNext()) {
                        String secondItem = iterator.next();
                        pairs.add(new Pair(firstItem, secondItem));
                        firstItem = secondItem;
                    }
                    brightPairs = pairs;
                }

                Collection otherPairs = CollectionsKt.emptyList();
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

                // The concatenation puts the other-group pairs before the bright ones.
                CollectionsKt.plus(otherPairs, (Iterable) brightPairs);
                // Throws if the service returned a null referrer, and the catch then invokes the
                // callback with '' instead.
                Intrinsics.checkNotNull(installReferrer);
                callback.invoke(installReferrer);
                return;
            }

            // Step 5: If response code is not OK, process colors differently
            List<String> processedColors = state.colors;
            List<String> refinedColors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(processedColors, 10));
            for (String color : processedColors) {
                // This check ignores case, so 'dark red' also gets ' with emphasis'.
                String processedColor = StringsKt.contains(color, "RED", true) ? color + " with emphasis" : color;
                refinedColors.add(processedColor);
            }
            // Any non-OK code, such as FEATURE_NOT_SUPPORTED or SERVICE_UNAVAILABLE, still runs
            // ReferrerLinkAction, but with an empty referrer.
            callback.invoke("");
        } catch (Exception e) {
            // Error Handling
            e.printStackTrace();
            List<String> fallbackPool = state.colors;
            // distinct keeps first occurrences in order, then take caps the list at five colors.
            List<String> fallbackColors = CollectionsKt.take(CollectionsKt.distinct(fallbackPool), 5);
            String fallbackString = CollectionsKt.joinToString(fallbackColors, ", ", "", "", -1, "...", JoinFormatter.identityStringMapper);
            // An exception thrown by the callback inside the try also lands here, so the callback
            // runs a second time with ''. If it throws again, that exception leaves the method.
            callback.invoke("");
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        List<String> colors = this.state.colors;
        System.out.println("Transformed Colors: " + colors);
        int countDigits = 0;
        for (String colorItem : colors) {
            // A color counts once however many digits it holds. The overflow check fires only if
            // the counter wraps past Integer.MAX_VALUE.
            if (colorItem.chars().anyMatch(Character::isDigit) && (countDigits = countDigits + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        System.out.println("Category: " + (countDigits > 0 ? "Contains digits" : "No digits"));
        // Reconnects with this same listener, so the next setup result arrives through
        // onInstallReferrerSetupFinished again, and a later disconnect repeats the reconnect.
        client.startConnection(this);
    }
}
