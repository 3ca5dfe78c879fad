package com.beltera.mcs.spendinsights.adapter;

public class SummaryListAdaptor$ArrayOutOfBoundsException extends RuntimeException {}
