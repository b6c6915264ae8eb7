/*
 * A one-argument Kotlin function object whose kind number selects the transform invoke applies:
 * predicates on numbers or books, arithmetic on an int or an int list, text recasing, id
 * prefixing, list joining, or renaming a User. The named constants cover some kinds, and other
 * kinds are made by passing the number to the constructor. Each helper method branches on kind
 * itself, so it uses its default branch for every kind except its special one. invoke casts its
 * argument to the type the kind expects and fails with ClassCastException on anything else.
 */
package app.web;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PipelineStep extends Lambda implements Function1 {
    public static final PipelineStep BOOK_TITLE = new PipelineStep(6);
    public static final PipelineStep CAPITALIZE = new PipelineStep(11);
    public static final PipelineStep IDENTITY = new PipelineStep(8);
    public static final PipelineStep JOIN_COLON = new PipelineStep(12);
    public static final PipelineStep JOIN_DASH = new PipelineStep(13);
    public static final PipelineStep PRODUCT = new PipelineStep(5);
    public static final PipelineStep SUM = new PipelineStep(10);

    /**
     * Fixed at construction; 0 to 13 pick the matching case in invoke, and any other value picks
     * the User branch.
     */
    public final int kind;

    public PipelineStep(int kind) {
        // Arity 1 for the Lambda base, matching Function1.
        super(1);
        this.kind = kind;
    }

    /**
     * Only kind 8 returns the text unchanged; every other kind trims and recases it, e.g. "  hELLO
     * " becomes "HElLO".
     */
    public final CharSequence formatText(String str) {
        switch (this.kind) {
            case 8:
                Intrinsics.checkNotNullParameter(str, "it");
                return str;
            default:
                // upper-cases the first character and lower-cases the third one
                Intrinsics.checkNotNullParameter(str, "value");
                String trimmed = StringsKt.trim(str).toString();
                ArrayList arrayList = new ArrayList(trimmed.length());
                int index = 0;
                int position = 0;
                while (index < trimmed.length()) {
                    char charAt = trimmed.charAt(index);
                    int nextPosition = position + 1;
                    arrayList.add(position == 0 ? Character.toUpperCase(charAt) : position == 2 ? Character.toLowerCase(charAt) : String.valueOf(charAt));
                    index++;
                    position = nextPosition;
                }
                // The elements are a mix of Character and String, joined with no separator; limit
                // -1 means nothing is cut off.
                return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
        }
    }

    /**
     * Kind 5 multiplies starting from 1, so an empty list gives 1 and [2, 3, 4] gives 24, with int
     * wraparound on overflow; other kinds sum, so an empty list gives 0.
     */
    public final Integer reduceList(List list) {
        switch (this.kind) {
            case 5:
                Intrinsics.checkNotNullParameter(list, "it");
                Integer num = 1;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    num = Integer.valueOf(num.intValue() * ((Number) it.next()).intValue());
                }
                return num;
            default:
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.sumOfInt(list);
        }
    }

    /**
     * Kind 4 drops the first character and keeps the next three, so "ORD12345" gives "RD1". Other
     * kinds add a prefix, tested case-sensitively with the "001" suffix checked first, so
     * "ORD1001" gives "First-ORD1001" and "ORD12" gives "Priority-ORD12".
     */
    public final String formatId(String str) {
        switch (this.kind) {
            case 4:
                Intrinsics.checkNotNullParameter(str, "it");
                return StringsKt.take(StringsKt.drop(str, 1), 3);
            default:
                Intrinsics.checkNotNullParameter(str, "orderId");
                return (StringsKt.endsWith(str, "001", false) ? "First-" : StringsKt.startsWith(str, "ORD1", false) ? "Priority-" : "Standard-").concat(str);
        }
    }

    /**
     * Kind 12 recases each element through CAPITALIZE and joins them with colons, so [" ab ",
     * "cd"] gives "Ab:Cd"; other kinds trim each element and join with dashes.
     */
    public final String joinList(List list) {
        switch (this.kind) {
            case 12:
                Intrinsics.checkNotNullParameter(list, "values");
                return CollectionsKt.joinToString(list, ":", "", "", -1, "...", CAPITALIZE);
            default:
                Intrinsics.checkNotNullParameter(list, "it");
                Iterator it = list.iterator();
                String str = "";
                while (it.hasNext()) {
                    str = str + StringsKt.trim((String) it.next()).toString() + "-";
                }
                // Removes the dash added after the last element, so [" a", "b "] gives "a-b"; an
                // empty list stays empty.
                return StringsKt.dropLast(str, 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                return Boolean.valueOf(intValue % 2 == 0);
            case 1:
                return Integer.valueOf(((Number) obj).intValue() * 3);
            case 2:
                return Boolean.valueOf(((Number) obj).intValue() > 50);
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return Boolean.valueOf(str.length() > 5);
            case 4:
                return formatId((String) obj);
            case 5:
                return reduceList((List) obj);
            case 6:
                Book book = (Book) obj;
                Intrinsics.checkNotNullParameter(book, "it");
                return book.title;
            case 7:
                Book filteredBook = (Book) obj;
                Intrinsics.checkNotNullParameter(filteredBook, "it");
                return Boolean.valueOf(filteredBook.year >= 1900 && filteredBook.pages > 200);
            case 8:
                return formatText((String) obj);
            case 9:
                return formatId((String) obj);
            case 10:
                return reduceList((List) obj);
            case 11:
                return formatText((String) obj);
            case 12:
                return joinList((List) obj);
            case 13:
                return joinList((List) obj);
            // Any kind outside 0 to 13 lands here. Ages 30 and over get an upper-cased name, ages
            // 20 to 29 get the same instance back, and younger users get a "Young " prefix; the
            // first and last cases return new copies.
            default:
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(user, "user");
                String name = user.name;
                int age = user.age;
                if (age >= 30) {
                    // Uses the default locale's case rules.
                    String upperCase = name.toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                    return User.copyWithName(user, upperCase);
                }
                if (age >= 20) {
                    return user;
                }
                return User.copyWithName(user, "Young " + name);
        }
    }
}
