/*
 * Packs twelve single-argument functions into one class, each picked by the kind number fixed at
 * construction, and invoke switches on that kind. Kinds 0, 2, 5 and 9 join a string list with ':',
 * and kinds 1, 3, 6 and 10 join with '>', both through joinList. Kind 4 returns a string
 * unchanged, kind 7 turns a CharSequence into a String, kind 8 formats a character pair, and kind
 * 11 flattens a list of lists. Callers use the twelve shared static instances instead of
 * constructing their own.
 */
package app.referrer;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class JoinFormatter extends Lambda implements Function1 {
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
    /**
     * Drives both switches. In invoke, any value outside 0 to 10 falls into the flatten branch.
     */
    public final int kind;

    public JoinFormatter(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * Joins with no prefix, no postfix and no limit (-1), so every element appears. For example,
     * [a, b, c] gives 'a:b:c' for kind 0 and 'a>b>c' for kind 1, and an empty list gives an empty
     * string. Kinds not listed here, including 4, 7, 8 and 11, join with '>'.
     */
    public final String joinList(List<String> list) {
        switch (this.kind) {
            case 0: // ":" separator
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.joinToString(list, ":", "", "", -1, "...", null);
            case 1: // ">" separator
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.joinToString(list, ">", "", "", -1, "...", null);
            case 2: // ":" separator
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.joinToString(list, ":", "", "", -1, "...", null);
            case 3: // ">" separator
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.joinToString(list, ">", "", "", -1, "...", null);
            case 5: // ":" separator
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.joinToString(list, ":", "", "", -1, "...", null);
            case 6: // ">" separator
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.joinToString(list, ">", "", "", -1, "...", null);
            case 9: // ":" separator
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.joinToString(list, ":", "", "", -1, "...", null);
            default: // ">" separator
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.joinToString(list, ">", "", "", -1, "...", null);
        }
    }

    /**
     * The argument is cast to the type the kind expects, so a wrong type throws
     * ClassCastException. A null passes the cast and then fails the not-null check.
     */
    @Override
    public final Object invoke(Object obj) {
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
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return str;
            case 5:
                return joinList((List<String>) obj);
            case 6:
                return joinList((List<String>) obj);
            case 7:
                CharSequence cs = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(cs, "it");
                return cs.toString();
            case 8:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Unboxes both halves as Character, so the pair ('x', 'y') yields 'x:y'. A pair
                // holding anything else throws ClassCastException.
                return ((Character) pair.getFirst()).charValue() + ":" + ((Character) pair.getSecond()).charValue();
            case 9:
                return joinList((List<String>) obj);
            case 10:
                return joinList((List<String>) obj);
            default:
                // Flattens one level and keeps order, so [[a], [b, c]] becomes [a, b, c]. The
                // result is a List, not a String.
                List<? extends List<String>> listList = (List<? extends List<String>>) obj;
                Intrinsics.checkNotNullParameter(listList, "it");
                return CollectionsKt.flatten(listList);
        }
    }
}
