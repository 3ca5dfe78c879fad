package com.beltera.mcs.spendinsights.model;

/**
 * One entry of the spend insights reply's data list.
 */
public class SpendInsightsResponseDataList {
}
