package com.beltera.mcs.spendinsights.utils;

import java.util.Comparator;
import java.util.Map;

/**
 * compares maps by the Integer value stored under a key
 */

public class HashMapComparator implements Comparator {
    //variables
    private final String key;
    private boolean ascending;

    /**
     * constructor
     *
     * @param key       the map key whose values are compared
     * @param ascending false for descending or true for ascending
     */
    public HashMapComparator(final String key, final boolean ascending) {
        this.key = key;
        this.ascending = ascending;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compare((Map) o1, (Map) o2);
    }


    /**
     * compares data in the hashmaps
     */
    public int compare(final Map<String, Object> o1, final Map<String, Object> o2) {
        if (o1 == null || o2 == null) {
            return 0;//it returns equals
        } else {
            Integer data1 = (Integer) o1.get(key);
            Integer data2 = (Integer) o2.get(key);
            return (ascending) ? compareValues(data1, data2) : compareValues(data2, data1);
        }
    }


    private int compareValues(final Integer data1, final Integer data2) {
        return data1.compareTo(data2);
    }
}
