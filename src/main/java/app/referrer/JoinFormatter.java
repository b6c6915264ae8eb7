package app.referrer;

import app.collections.KLambda;

import checks.Checks;

import collections.CollectionOps;

import core.Pair;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * A single Function1 class covers twelve behaviours, selected by kind. The static instances use
 * kinds 0 to 11.
 */
public final class JoinFormatter extends KLambda implements Function1 {
    public static final JoinFormatter colonJoinerFirst = new JoinFormatter(0);
    public static final JoinFormatter arrowJoinerFirst = new JoinFormatter(1);
    public static final JoinFormatter colonJoinerSecond = new JoinFormatter(2);
    public static final JoinFormatter arrowJoinerSecond = new JoinFormatter(3);
    public static final JoinFormatter identityStringMapper = new JoinFormatter(4);
    public static final JoinFormatter colonJoinerThird = new JoinFormatter(5);
    public static final JoinFormatter arrowJoinerThird = new JoinFormatter(6);
    public static final JoinFormatter charSequenceMapper = new JoinFormatter(7);
    public static final JoinFormatter charPairMapper = new JoinFormatter(8);
    public static final JoinFormatter colonJoinerFourth = new JoinFormatter(9);
    public static final JoinFormatter arrowJoinerFourth = new JoinFormatter(10);
    public static final JoinFormatter listFlattener = new JoinFormatter(11);
    public final int kind;

    public JoinFormatter(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * Kinds 0, 2, 5 and 9 join with ":". Every other kind joins with ">", including kinds 4, 7, 8
     * and 11 if this is called on them directly. For example, ["a", "b"] gives "a:b" or "a>b".
     */
    public final String joinList(List<String> list) {
        switch (this.kind) {
            case 0: // ":" separator
                Checks.checkNotNullParameter(list, "it");
                return CollectionOps.joinToString(list, ":", null, null, null, 62);
            case 1: // ">" separator
                Checks.checkNotNullParameter(list, "it");
                return CollectionOps.joinToString(list, ">", null, null, null, 62);
            case 2: // ":" separator
                Checks.checkNotNullParameter(list, "it");
                return CollectionOps.joinToString(list, ":", null, null, null, 62);
            case 3: // ">" separator
                Checks.checkNotNullParameter(list, "it");
                return CollectionOps.joinToString(list, ">", null, null, null, 62);
            case 5: // ":" separator
                Checks.checkNotNullParameter(list, "it");
                return CollectionOps.joinToString(list, ":", null, null, null, 62);
            case 6: // ">" separator
                Checks.checkNotNullParameter(list, "it");
                return CollectionOps.joinToString(list, ">", null, null, null, 62);
            case 9: // ":" separator
                Checks.checkNotNullParameter(list, "it");
                return CollectionOps.joinToString(list, ":", null, null, null, 62);
            default: // ">" separator
                Checks.checkNotNullParameter(list, "it");
                return CollectionOps.joinToString(list, ">", null, null, null, 62);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type must match the kind. A wrong type throws ClassCastException before the
        // null check runs. The default branch handles kind 11 and any unknown kind by flattening a
        // list of lists.
        switch (this.kind) {
            case 0:
                return joinList((List<String>) obj);
            case 1:
                return joinList((List<String>) obj);
            case 2:
                return joinList((List<String>) obj);
            case 3:
                return joinList((List<String>) obj);
            case 4:
                // Kind 4 returns the same string unchanged, after the null check.
                String str = (String) obj;
                Checks.checkNotNullParameter(str, "it");
                return str;
            case 5:
                return joinList((List<String>) obj);
            case 6:
                return joinList((List<String>) obj);
            case 7:
                CharSequence cs = (CharSequence) obj;
                Checks.checkNotNullParameter(cs, "it");
                return cs.toString();
            case 8:
                Pair pair = (Pair) obj;
                Checks.checkNotNullParameter(pair, "it");
                // Both pair members must be Character. The pair ('x', 'y') gives "x:y", and a null
                // member throws NullPointerException when it is unboxed.
                return ((Character) pair.first).charValue() + ":" + ((Character) pair.second).charValue();
            case 9:
                return joinList((List<String>) obj);
            case 10:
                return joinList((List<String>) obj);
            default:
                List<? extends List<String>> listList = (List<? extends List<String>>) obj;
                Checks.checkNotNullParameter(listList, "it");
                return CollectionOps.flatten(listList);
        }
    }
}
