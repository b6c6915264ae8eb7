package app.web;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * A comparator lambda that serves several orderings, chosen by kind. Kind 12, the one in use,
 * orders integers in their natural order.
 */
public class ComparatorLambda implements Comparator {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Integer) first, (Integer) second);
    }
}
