/*
 * Describes one grouping header for spend transactions: a month header, a region (location
 * cluster) header or, by default, a merchant header, with optional title text and flag. It holds
 * the group's merchant, count, total, transaction ids and times, country, month and year, and
 * expand and empty-view flags. The constructor picks the mode: the month constructor sets
 * month-primary, the region constructor may set location-cluster, and the no-argument one leaves
 * both off. equals and hashCode key on a single field chosen by that mode, so lookups such as
 * indexOf find a header by month name, region or merchant code.
 */
package com.beltera.mcs.spendinsights.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MySpendTransactionHeader implements Comparable {
    private String merchantCode;
    private String merchantName;
    /**
     * The count is held as text, so callers parse or format it themselves.
     */
    private String numberOfTransaction;
    private double totalSpend;
    private List<String> transactionIds;
    private List<Long> transactionTime;
    private String countryCode;
    private String countryName;
    private String monthName = null;
    private boolean isExpand = false;
    private boolean isEmptyView,isOthers;
    private String region;
    /**
     * When true, monthName drives equality and hashing, ahead of the location-cluster flag.
     */
    private boolean mIsMonthPrimary = false;
    private int month, year;
    private boolean isTitleHeader = false;
    private String titleHeader;
    /**
     * When true and not month-primary, region drives equality and hashing.
     */
    private boolean isLocationCluster;


    /**
     * Merchant mode: the lists start empty so ids and times can be added directly; equality uses
     * merchantCode, which stays null until set.
     */
    public MySpendTransactionHeader() {
        this.transactionIds = new ArrayList<>();
        this.transactionTime = new ArrayList<>();
        isLocationCluster = false;
        isOthers = false;
    }

    /**
     * This overload stores the title text; the boolean one below sets the title flag. They are
     * independent, and neither changes the equality mode.
     */
    public void setTitleHeader(String titleHeader) {

        this.titleHeader = titleHeader;
    }

    public void setTitleHeader(boolean titleHeader) {

        isTitleHeader = titleHeader;
    }

    /**
     * Month mode; while monthName is null, equals returns false and hashCode returns 0.
     */
    public MySpendTransactionHeader(boolean isMonthPrimary, String monthName) {
        this.transactionIds = new ArrayList<>();
        this.transactionTime = new ArrayList<>();
        isLocationCluster = false;
        isOthers = false;

        this.mIsMonthPrimary = isMonthPrimary;
        this.monthName = monthName;
    }

    /**
     * Region mode only when isLocationCluster is true; with false the header falls back to
     * merchant equality.
     */
    public MySpendTransactionHeader(String region,boolean isLocationCluster) {
        this.transactionIds = new ArrayList<>();
        this.transactionTime = new ArrayList<>();
        isOthers = false;

        this.region = region;
        this.isLocationCluster = isLocationCluster;
    }

    @Override
    public boolean equals(Object obj) {
        // Branches are checked in this order, so month-primary wins even if the location-cluster
        // flag is also set. Each branch compares the other object's hashCode with the key's, so
        // headers of the same mode and key match, and so does the key String itself, e.g. "March"
        // against a month header named March. A null key never matches.
        if (mIsMonthPrimary) { // month comparison
            if (null == obj || null == monthName) {
                return false;
            } else {
                return obj.hashCode() == monthName.hashCode(); // comparing month name
            }
        }
        else if (isLocationCluster) { // region comparison
            if (null == obj || null == region) {
                return false;
            } else {
                return obj.hashCode() == region.hashCode(); // comparing region
            }
        }  else { // merchant comparison
            if (null == obj || null == merchantCode) {
                return false;
            } else {
                return obj.hashCode() == merchantCode.hashCode(); // comparing merchant code
            }
        }
    }

    /**
     * Every header ranks equal, so a stable sort such as Collections.sort keeps the existing
     * order.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean getIsMonthPrimary() {
        return mIsMonthPrimary;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getNumberOfTransaction() {
        return numberOfTransaction;
    }

    public void setNumberOfTransaction(String numberOfTransaction) {
        this.numberOfTransaction = numberOfTransaction;
    }

    public double getTotalSpend() {
        return totalSpend;
    }

    public void setTotalSpend(double totalSpend) {
        this.totalSpend = totalSpend;
    }

    public List<String> getTransactionIds() {
        return transactionIds;
    }

    public void setTransactionIds(List<String> transactionIds) {
        this.transactionIds = transactionIds;
    }

    public List<Long> getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(List<Long> transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isEmptyView() {
        return isEmptyView;
    }

    public void setEmptyView(boolean emptyView) {
        isEmptyView = emptyView;
    }

    public boolean getIsOthers() {
        return isOthers;
    }

    public void setIsOthers(boolean isOthers) {
        this.isOthers = isOthers;
    }

    /**
     * Stores an empty string in place of null, so after this call a location-cluster header with
     * no region no longer returns false at once in equals.
     */
    public String getRegion() {
        if(region == null) {
            region = "";
        }
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean isTitleHeader() {
        return isTitleHeader;
    }

    public String getTitleHeader() {
        return titleHeader;
    }

    public boolean isLocationCluster() {
        return isLocationCluster;
    }

    public void setLocationCluster(boolean locationCluster) {
        isLocationCluster = locationCluster;
    }

    /**
     * Uses the same mode order and key as equals, with a null key giving 0, so headers that equals
     * matches share a hash bucket.
     */
    @Override
    public int hashCode() {
        if (mIsMonthPrimary) {
            return (monthName != null) ? monthName.hashCode() : 0;
        }
        else if (isLocationCluster) {
            return (region != null) ? region.hashCode() : 0;
        }else {
            return (merchantCode != null) ? merchantCode.hashCode() : 0;
        }
    }
}
