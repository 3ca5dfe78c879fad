package com.beltera.mcs.widgets;

public class CustomViewPager$Exception extends RuntimeException {}
