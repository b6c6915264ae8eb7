/*
 * Checks MultiComparator's kinds. Kind 0 orders byte arrays shorter first, then by the first
 * differing byte compared as signed. Kinds 1 and 2 order TimedItem, and kind 3 orders Record, by
 * timestamp with the newest first. Null timestamps sort before all others and compare equal to
 * each other.
 */
package fonts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import records.Record;
import timing.TimedItem;

public class MultiComparatorTest {
    @Test
    public void byteArraysSortShorterFirstThenByFirstDifferingSignedByte() {
        List<byte[]> arrays = new ArrayList<>(Arrays.asList(new byte[] {1, 2, 3}, new byte[] {1, 2}, new byte[] {0}, new byte[] {1, -1}));
        arrays.sort(new MultiComparator(0));
        // {0} leads as the shortest. {1,-1} precedes {1,2} because -1, compared as signed, is
        // below 2.
        assertArrayEquals(new byte[][] {{0}, {1, -1}, {1, 2}, {1, 2, 3}}, arrays.toArray());
    }

    @Test
    public void timedItemsAndRecordsSortNewestFirstWithNullTimestampsFirstAndEqual() {
        for (int kind = 1; kind <= 3; kind++) {
            List<Object> items = new ArrayList<>();
            for (Long time : new Long[] {5L, null, 9L, 7L, null}) {
                Object item = kind < 3 ? new TimedItem() : new Record();
                if (kind < 3) {
                    ((TimedItem) item).timestamp = time;
                } else {
                    ((Record) item).timestamp = time;
                }
                items.add(item);
            }
            MultiComparator comparator = new MultiComparator(kind);
            // Null against 5 gives -1, the reverse gives 1, and two nulls give 0.
            assertEquals(-1, comparator.compare(items.get(1), items.get(0)));
            assertEquals(1, comparator.compare(items.get(0), items.get(1)));
            assertEquals(0, comparator.compare(items.get(0), items.get(0)));
            assertEquals(0, comparator.compare(items.get(4), items.get(1)));
            List<Object> sorted = new ArrayList<>(items);
            sorted.sort(comparator);
            // The stable sort keeps the two nulls in input order, then places 9, 7 and 5.
            assertEquals(Arrays.asList(items.get(1), items.get(4), items.get(2), items.get(3), items.get(0)), sorted);
        }
    }
}
