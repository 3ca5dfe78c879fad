package com.beltera.mcs.dynamicworkflow.views.widgets;

public class CardSummaryView$ArrayOutOfBoundsException extends RuntimeException {}
