/*
 * Handles clicks on the age menu by reshaping the activity's randomNumbers list and then asking
 * for notification permission. Mode 0 marks the activity as accepted, groups the numbers by
 * decimal length and joins each group with parity labels. Any other mode marks it as not accepted,
 * removes duplicates, chunks the numbers in threes through ListTransform.joinComma and converts
 * the split parts back to integers. Both paths set accepted before requestNotificationPermission
 * is called.
 */
package app.menu;

import android.view.View;

import com.notdoppler.cras.ui.MenuAgeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MenuClickListener implements View.OnClickListener {

   public final int mode;
   public final MenuAgeActivity activity;

   public MenuClickListener(MenuAgeActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
         default: {
            MenuAgeActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.accepted = false;
            // Windows of 3 with step 3 keep the partial last window, so nothing is dropped at the
            // end. For example, distinct [5, 12, 300, 8] gives "5, 12, 300" and "8".
            List windows = CollectionsKt.windowed(CollectionsKt.distinct(activity.randomNumbers), 3, 3, true, ListTransform.joinComma);
            ArrayList joinedStrings = new ArrayList();
            Iterator windowIterator = windows.iterator();

            // Loop through each joined string, splitting it back into individual parts
            while(windowIterator.hasNext()) {
               String joined = (String)windowIterator.next();
               // Splitting on the same ", " separator gives back each number's text, so the
               // windows only regroup the values and do not change them.
               List parts = StringsKt.split(joined, new String[]{", "}, false, 0);
               CollectionsKt.addAll(joinedStrings, parts);
            }

            ArrayList uniqueDigits = new ArrayList();
            Iterator partIterator = joinedStrings.iterator();

            // Even-length parts are parsed as numbers, odd-length parts become their length
            while(partIterator.hasNext()) {
               String part = (String)partIterator.next();
               int length = part.length();
               Integer uniqueVal;
               // For example, "42" is parsed through toIntOrNull, while "7" becomes its length 1. A
               // part for which toIntOrNull gives null is dropped below.
               if(length % 2 == 0) {
                  uniqueVal = StringsKt.toIntOrNull(part);
               } else {
                  // Odd-length text such as "300" gives 3, not the number itself, and a leading
                  // minus sign counts toward the length.
                  uniqueVal = length;
               }

               if(uniqueVal != null) {
                  uniqueDigits.add(uniqueVal);
               }
            }

            activity.requestNotificationPermission();
            break;
         }
         case 0: {
            MenuAgeActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.accepted = true;
            ArrayList numbers = activity.randomNumbers;
            // LinkedHashMap keeps the lengths in the order they first appear.
            Map grouped = new LinkedHashMap();
            Iterator grouping = numbers.iterator();

            // Iterate over each number, grouping them by length
            while(grouping.hasNext()) {
               Object partialNum = grouping.next();
               // This is the length of the decimal text, so -5 counts as 2 with its sign. For
               // example, [7, 42, 13, 150] groups to {1=[7], 2=[42, 13], 3=[150]}.
               Integer length = String.valueOf(((Number)partialNum).intValue()).length();
               Object cache;
               if((cache = grouped.get(length)) == null) {
                  cache = new ArrayList();
                  grouped.put(length, cache);
               }

               ((List)cache).add(partialNum);
            }

            // Sized from the group count. Continuing the example, the result is {1="777", 2="42
            // 1313", 3="150"}.
            Map mappedMap = new LinkedHashMap(MapsKt.mapCapacity(grouped.size()));
            Iterator mapping = grouped.entrySet().iterator();

            // Join each group with spaces, labelling every number by its parity, keyed by length
            while(mapping.hasNext()) {
               Map.Entry entry = (Map.Entry)mapping.next();
               ListTransform listToStr = ListTransform.parityLabel;
               String joined = CollectionsKt.joinToString((List)entry.getValue(), " ", "", "", -1, "...", listToStr);
               mappedMap.put(entry.getKey(), joined);
            }

            activity.requestNotificationPermission();
            break;
         }
      }
   }
}
