package com.beltera.mcs.widgets;

public class CustomMenuItemView$ParseException extends RuntimeException {}
