/*
 * Sorts maps by the number stored under one key, ascending when the flag is true and descending
 * otherwise. A value whose text contains a dot is parsed as a double and truncated toward zero to
 * an int; any other value is cast to Integer. Two maps compare as equal when either of them is
 * null.
 */
package com.beltera.mcs.views.transaction;

import java.util.Comparator;
import java.util.Map;

class MapValueComparator implements Comparator {
    private final String key;
    private boolean order;

    public MapValueComparator(String str, boolean z) {
        this.key = str;
        this.order = z;
    }

    public int compareMaps(Map<String, Object> map, Map<String, Object> map2) {
        if (map == null || map2 == null) {
            return 0;
        }
        try {
            // Example: a value of 12.9 or "12.9" becomes 12, and -3.5 becomes -3.
            Integer valueOf = map.get(this.key).toString().contains(".") ? Integer.valueOf((int) Double.parseDouble(map.get(this.key).toString())) : (Integer) map.get(this.key);
            Integer valueOf2 = map2.get(this.key).toString().contains(".") ? Integer.valueOf((int) Double.parseDouble(map2.get(this.key).toString())) : (Integer) map2.get(this.key);
            // With order true, 3 against 5 returns a negative number; with false the operands
            // swap, so 5 sorts first.
            if (this.order) {
                return valueOf.compareTo(valueOf2);
            }
            return valueOf2.compareTo(valueOf);
        } catch (TransactionAlertComparator$NullPointerException unused) {
            return 0;
        }
    }

    @Override
    public int compare(Object obj, Object obj2) {
        try {
            // The raw Comparator casts both arguments to Map before delegating.
            return compareMaps((Map) obj, (Map) obj2);
        } catch (TransactionAlertComparator$NullPointerException unused) {
            return 0;
        }
    }
}
