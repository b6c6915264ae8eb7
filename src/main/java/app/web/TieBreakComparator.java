/*
 * Wraps a base comparator and settles its ties with a second key chosen by mode. In mode 0 the
 * items are Books, ordered by reverse title; in any other mode they are Strings, with the shorter
 * first.
 */
package app.web;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TieBreakComparator implements Comparator {
    public final int mode;

    public final Comparator base;

    public TieBreakComparator(ComparatorLambda base, int mode) {
        this.mode = mode;
        this.base = base;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare;
        int tieBreak;
        switch (this.mode) {
            case 0:
                compare = this.base.compare(first, second);
                if (compare == 0) {
                    // The arguments are swapped, so titles sort in descending order; compareValues
                    // puts null before non-null.
                    tieBreak = ComparisonsKt.compareValues(((Book) second).title, ((Book) first).title);
                    break;
                } else {
                    return compare;
                }
            default:
                compare = this.base.compare(first, second);
                if (compare == 0) {
                    // The shorter string sorts first, e.g. "ab" before "abc" when the base calls
                    // them equal.
                    tieBreak = ComparisonsKt.compareValues(Integer.valueOf(((String) first).length()), Integer.valueOf(((String) second).length()));
                    break;
                } else {
                    return compare;
                }
        }
        return tieBreak;
    }
}
