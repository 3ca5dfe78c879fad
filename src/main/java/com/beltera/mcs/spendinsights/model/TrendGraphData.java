package com.beltera.mcs.spendinsights.model;

import java.util.List;

/**
 * What the trend graph and the month selection show: the months in order, each month's spend
 * (y) and label (x), the highest spend, and whether the months are placeholders because there
 * are no insights.
 */
public class TrendGraphData {
    private final List<MonthlyInsight> monthlyInsights;
    private final List<Float> yAxisGraphValues;
    private final List<String> xAxisLabelValues;
    private final float highestTotalSpend;
    private final boolean defaultValue;

    public TrendGraphData(List<MonthlyInsight> monthlyInsights, List<Float> yAxisGraphValues, List<String> xAxisLabelValues,
                          float highestTotalSpend, boolean defaultValue) {
        this.monthlyInsights = monthlyInsights;
        this.yAxisGraphValues = yAxisGraphValues;
        this.xAxisLabelValues = xAxisLabelValues;
        this.highestTotalSpend = highestTotalSpend;
        this.defaultValue = defaultValue;
    }

    public List<MonthlyInsight> getMonthlyInsights() {
        return monthlyInsights;
    }

    public List<Float> getYAxisGraphValues() {
        return yAxisGraphValues;
    }

    public List<String> getXAxisLabelValues() {
        return xAxisLabelValues;
    }

    public float getHighestTotalSpend() {
        return highestTotalSpend;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }
}
