/*
 * Packs several small list, string and number operations into one Function1 whose kind field
 * selects what invoke runs. The static instances are shared, ready-made functions for Kotlin
 * collection helpers such as windowed and joinToString. invoke casts its argument to the type its
 * kind expects, so an argument of the wrong type throws ClassCastException. The joining kinds
 * delegate to join, which picks the separator by the same kind.
 */
package app.menu;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ListTransform extends Lambda implements Function1 {

   /**
    * Kinds 6 and 7 have no shared instance, but invoke still handles them when such an instance is
    * constructed directly.
    */
   public static final ListTransform
      joinColon = new ListTransform(0),
      atLeastThree = new ListTransform(1),
      joinColonPair = new ListTransform(2),
      upperCase = new ListTransform(3),
      unchanged = new ListTransform(4),
      averageValue = new ListTransform(5),
      parityLabel = new ListTransform(8),
      joinComma = new ListTransform(9),
      numberOrNull = new ListTransform(10);

   public final int kind;

   public ListTransform(int kind) {
      // Arity 1 for the Kotlin Lambda base.
      super(1);
      this.kind = kind;
   }

   public final String join(List it) {
      // Kinds 0 and 2 join with ":" and every other kind with ", ". A limit of -1 means no
      // truncation, so the "..." never appears.
      switch(this.kind) {
         case 0:
            Intrinsics.checkNotNullParameter(it, "it");
            String str = CollectionsKt.joinToString(it, ":", "", "", -1, "...", null);
            return str;
         case 2:
            Intrinsics.checkNotNullParameter(it, "it");
            str = CollectionsKt.joinToString(it, ":", "", "", -1, "...", null);
            return str;
      }
      Intrinsics.checkNotNullParameter(it, "it");
      String str = CollectionsKt.joinToString(it, ", ", "", "", -1, "...", null);

      return str;
   }

   @SuppressWarnings("unchecked")
   @Override
   public final Object invoke(Object p) {
      Object any;
      switch(this.kind) {
         // Any kind not listed below, including 10, casts the input to a List and returns the sum
         // of it.
         default:
            List list = (List)p;
            switch(this.kind) {
               default:
                  Intrinsics.checkNotNullParameter(list, "it");
                  any = CollectionsKt.sumOfInt(list);
                  return any;
               case 7:
                  Intrinsics.checkNotNullParameter(list, "it");
                  any = CollectionsKt.sumOfInt(list);
                  return any;
            }
         case 1:
            List it = (List)p;
            Intrinsics.checkNotNullParameter(it, "it");
            // A list of fewer than three elements yields an empty list instead of the list itself.
            any = it.size() < 3?CollectionsKt.emptyList():it;
            return any;
         case 9:
         case 2:
         case 0:
            return this.join((List)p);
         case 6:
            // Kind 6 reports whether the number is above 150; 150 itself gives false.
            return ((Number)p).intValue() > 150;
         case 3:
            String upper = (String)p;
            Intrinsics.checkNotNullParameter(upper, "it");
            // Locale.ROOT keeps the result the same whatever the device locale is.
            upper = upper.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            return upper;
         case 4:
            String text = (String)p;
            Intrinsics.checkNotNullParameter(text, "it");
            return text;
         case 5:
            List window = (List)p;
            Intrinsics.checkNotNullParameter(window, "window");
            // Averages the numbers as doubles, so [1, 2, 4] gives 7 / 3 ≈ 2.333. An empty list
            // gives NaN instead of dividing by zero.
            double sum = 0.0D;
            int count = 0;
            Iterator iterator = window.iterator();
            while(iterator.hasNext()) {
               double v = ((Number)iterator.next()).doubleValue();
               // A count that wraps negative would mean more than Integer.MAX_VALUE elements, and
               // this is reported instead of averaging with a wrong count.
               if(++count < 0) {
                  throw new ArithmeticException("Count overflow has happened.");
               }

               sum += v;
            }

            any = (double)(count == 0?Double.NaN:(sum / count));

            return any;
         case 8:
            int digit = ((Number)p).intValue();
            String str1;
            boolean even;
            // The test uses the remainder, so negative odd numbers also take the odd branch, since
            // -3 % 2 is -1.
            if(digit % 2 == 0) {
               even = true;
            } else {
               even = false;
            }

            if(even) {
               // Even numbers come back as their plain decimal text, so 42 gives "42".
               str1 = String.valueOf(digit);
               return StringsKt.trim(str1).toString();
            } else if(!even) {
               // Odd numbers get their first and last digit appended
               str1 = String.valueOf(digit);

               // For example, 7 becomes "777" and 13 becomes "1313". -3 becomes "-3-3", because
               // the minus sign is its first character.
               StringBuilder sb = new StringBuilder().append(str1);
               Intrinsics.checkNotNullParameter(str1, "<this>");
               if(str1.length() == 0) {
                  throw new NoSuchElementException("Char sequence is empty.");
               } else {
                  Character firstChar = Character.valueOf(str1.charAt(0));
                  sb = sb.append(firstChar);
                  Intrinsics.checkNotNullParameter(str1, "<this>");
                  StringBuilder sb2;
                  if(str1.length() == 0) {
                     throw new NoSuchElementException("Char sequence is empty.");
                  } else {
                     Character lastChar = Character.valueOf(str1.charAt(StringsKt.getLastIndex(str1)));
                     sb2 = sb.append(lastChar);
                     String labelled = sb2.toString();
                     return labelled;
                  }
               }
            } else {
               throw new NoWhenBranchMatchedException();
            }

      }

   }
}
