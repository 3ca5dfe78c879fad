package com.beltera.mcs.dynamicworkflow.views.formatters;

public class ExpiryDateFormatter$IOException extends RuntimeException {}
