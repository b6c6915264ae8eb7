package common;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * A comparator lambda that serves several orderings, chosen by kind. Kind 6, the one in use,
 * orders strings in their natural order.
 */
public final class ComparatorLambda implements Comparator {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((String) first, (String) second);
    }
}
