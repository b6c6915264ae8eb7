/*
 * One Comparator whose ordering is fixed by the kind given at construction: kind 0 orders byte
 * arrays, kinds 1 and 2 order TimedItem values, and any other kind orders Record values by their
 * timestamps. Callers pick the ordering once per instance and must pass elements of the matching
 * type, or the casts in compare throw ClassCastException.
 */
package fonts;

import java.util.Comparator;

import timing.TimedItem;

import records.Record;

import kotlin.jvm.internal.Intrinsics;

public final class MultiComparator implements Comparator {
    /**
     * Selects the branch in compare; any value other than 0, 1 and 2 falls to the Record branch.
     */
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        // i2 and i3 carry the result of the timestamp branches; i3 starts at -1, which is the
        // answer when only the first timestamp is null.
        int i2 = 0;
        int i3 = -1;
        switch (i) {
            case 0:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Length decides before content, so a shorter array always sorts first: a 2-byte
                // array precedes any 3-byte array whatever their bytes.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i4 = 0; i4 < bArr.length; i4++) {
                    byte b = bArr[i4];
                    byte b2 = bArr2[i4];
                    if (b != b2) {
                        // Bytes are compared as signed values, so 0xFF counts as -1: {1, -1}
                        // against {1, 5} returns -6 and sorts first. The difference of two bytes
                        // always fits in an int.
                        return b - b2;
                    }
                }
                return 0;
            // Newer timestamps sort first, and null timestamps before all of them: a null first
            // gives -1 against a non-null second and 0 against a null one.
            case 1:
                TimedItem timedItem = (TimedItem) obj2;
                // Fails with a NullPointerException when the second item is null; a null first
                // item fails at the field read below.
                Intrinsics.checkNotNullExpressionValue(timedItem, "o2");
                Long l = ((TimedItem) obj).timestamp;
                if (l != null) {
                    long longValue = l.longValue();
                    Long l2 = timedItem.timestamp;
                    if (l2 == null) {
                        i3 = 1;
                    } else {
                        long longValue2 = l2.longValue();
                        // Comparing the second timestamp to the first reverses the natural order:
                        // 5 as first and 9 as second give 1, so the item with 9 sorts first.
                        if (longValue2 < longValue) {
                            i2 = -1;
                        } else if (longValue2 != longValue) {
                            i2 = 1;
                        }
                        i3 = i2;
                    }
                } else if (timedItem.timestamp == null) {
                    i3 = 0;
                }
                return i3;
            // Same ordering as case 1: nulls first, then newest first.
            case 2:
                TimedItem timedItem2 = (TimedItem) obj2;
                Intrinsics.checkNotNullExpressionValue(timedItem2, "o2");
                Long l3 = ((TimedItem) obj).timestamp;
                if (l3 != null) {
                    long longValue3 = l3.longValue();
                    Long l4 = timedItem2.timestamp;
                    if (l4 == null) {
                        i3 = 1;
                    } else {
                        long longValue4 = l4.longValue();
                        if (longValue4 < longValue3) {
                            i2 = -1;
                        } else if (longValue4 != longValue3) {
                            i2 = 1;
                        }
                        i3 = i2;
                    }
                } else if (timedItem2.timestamp == null) {
                    i3 = 0;
                }
                return i3;
            // Same ordering as case 1: nulls first, then newest first.
            default:
                Record record = (Record) obj;
                Record record2 = (Record) obj2;
                Intrinsics.checkNotNullExpressionValue(record2, "o2");
                Long l5 = record.timestamp;
                if (l5 != null) {
                    long longValue5 = l5.longValue();
                    Long l6 = record2.timestamp;
                    if (l6 != null) {
                        long longValue6 = l6.longValue();
                        // The same reversed comparison written with >=: first 9 and second 5 skip
                        // the block and return the initial -1, putting the newer record first.
                        if (longValue6 >= longValue5) {
                            if (longValue6 == longValue5) {
                                i3 = 0;
                            } else {
                                i3 = 1;
                            }
                        }
                        return i3;
                    }
                    return 1;
                }
                return record2.timestamp == null ? 0 : -1;
        }
    }
}
