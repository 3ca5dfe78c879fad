package com.beltera.mcs.spendinsights.utils;

import androidx.annotation.NonNull;

import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClusterUtility {
    private ClusterUtility() {/*Utility Class*/}


    private static final double MIN_RADIUS_DENOMINATOR = 4.0;/*Smallest cluster radius should be 1/4 of the largest cluster radius*/

    /*The bigger the denominator, the smaller the max radius*/
    public static double getMaxRadius(int numItems, double maxRadius) {
        double denominator;
        if (numItems >= 1 && numItems <= 3) {
            denominator = 13.5;
        } else if (numItems >= 4 && numItems <= 6) {
            denominator = 13.0;
        } else if (numItems >= 7 && numItems <= 9) {
            denominator = 12.5;
        } else {
            denominator = 12.0;
        }
        return maxRadius / denominator;
    }

    //Scale the radius by the square root of the ratio to estimate
    private static double estimateRadius(int minNum, int maxNum, double maxRadius) {
        return Math.sqrt((double) minNum / maxNum) * maxRadius;
    }

    //Scale the radius to range between min and max values
    private static double adjustRadius(final int numItems, final int minNum, final int maxNum, final double minRadius, final double maxRadius) {
        return minRadius + (maxRadius - minRadius) * Math.sqrt((numItems - minNum)
                / (double) ((maxNum != minNum) ? maxNum - minNum : 1));
    }

    /*
     * Calculates the radius for a cluster of the given size.
     *
     * @param numItems the number of items in the cluster
     * @param minNum minimum number of items in any cluster
     * @param maxNum maximum number of items in any cluster
     * @param maxRadius the maximum radius for clusters
     * @return the radius for a cluster of the given size
     * */
    public static double getCircleRadius(final int numItems, final int minNum, final int maxNum, final double maxRadius) {
        double estimate = estimateRadius(minNum, maxNum, maxRadius);
        double minRadius = maxRadius / MIN_RADIUS_DENOMINATOR;
        estimate = (estimate < minRadius ? minRadius : estimate);
        return adjustRadius(numItems, minNum, maxNum, estimate, maxRadius);//adjust the radius
    }

    //Calculates the diagonal (hypotenuse) of a rectangle with the given height and width
    public static double calculateDiagonal(final int height, final int width) {
        return Math.sqrt(Math.pow(height, 2) + Math.pow(width, 2));
    }

    //Sorts a map by the size of its list values, largest first
    public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortMySpendTransactionHeaderOnTransactionCount(final Map<MySpendTransactionHeader, List<OndotTransaction>> map) {
        if (map == null) {
            return null;
        }
        try {
            final Comparator<Map.Entry<MySpendTransactionHeader, List<OndotTransaction>>> comparator = (Map.Entry<MySpendTransactionHeader,
                    List<OndotTransaction>> mapEntry, Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> mapEntry2) -> compareByTransactionCount(mapEntry, mapEntry2);
            final List<Map.Entry<MySpendTransactionHeader, List<OndotTransaction>>> list = new ArrayList<>(map.entrySet());//make the map iterable via a list
            Collections.sort(list, comparator);//sort the items in the list by comparator
            final Map<MySpendTransactionHeader, List<OndotTransaction>> result = new LinkedHashMap<>(list.size());//create a sorted map

            for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : list) {//place result to empty map
                result.put(entry.getKey(), entry.getValue());
            }
            return result;//return sorted map
        } catch (NullPointerException ignored) {
        }
        return null;
    }

    private static int compareByTransactionCount(@NonNull final Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry1, @NonNull final Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry2) {
        try {
            final List<OndotTransaction> list1, list2;
            list1 = entry1.getValue();
            list2 = entry2.getValue();
            if (list1 == null && list2 == null) {
                return 0;//they are equal
            }
            if (list1 == null) {
                return 1;//move to the end of the list
            }
            if (list2 == null) {
                return -1;//move to the head of the list
            }
            return Integer.compare(list2.size(), list1.size());
        } catch (NullPointerException ignored) {
        }
        return 0;
    }
}
