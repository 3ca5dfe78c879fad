package com.beltera.mcs.spendinsights.view;

public class MySpendViewPager$ArrayOutOfBoundsException extends RuntimeException {}
