package com.beltera.mcs.widgets;

public class CustomTimePickerFactory$ParseException extends RuntimeException {}
