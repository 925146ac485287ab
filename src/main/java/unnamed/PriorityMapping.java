/*
 * Two-way lookup between Priority constants and small ints, filled once in the static block:
 * toValue reads the HashMap, and fromValue reads the SparseArray built from it.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final HashMap<Priority, Integer> valueByPriority;

    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value != null) {
            return value.intValue();
        }
        // Any Priority absent from the map, or null, lands here; toValue(VERY_LOW), by contrast,
        // returns 1.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // Unmapped ints such as 3 or -1 throw here, while fromValue(2) returns HIGHEST.
        throw new IllegalArgumentException(CommonUtils.appendInt(value, "Unknown Priority for value "));
    }

    static {
        priorityByValue = new SparseArray<>();
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        for (Priority priority : hashMap.keySet()) {
            // HashMap iteration order is unspecified, but SparseArray.append still keeps keys
            // sorted when they arrive out of order.
            priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
        }
    }
}
