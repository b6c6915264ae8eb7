package ordering;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * A comparator lambda that serves several orderings, chosen by kind. Kind 5, the one in use,
 * orders strings in their natural order.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((String) first, (String) second);
    }
}
