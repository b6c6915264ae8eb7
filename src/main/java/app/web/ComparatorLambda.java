package app.web;

import java.util.Comparator;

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
        return h4.b_2.f((Integer) first, (Integer) second);
    }
}
