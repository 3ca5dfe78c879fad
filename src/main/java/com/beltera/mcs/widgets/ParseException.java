package com.beltera.mcs.widgets;

public class ParseException extends RuntimeException {}
