package com.beltera.mcs.views.creditwellness.userverification;

public class ParseException extends RuntimeException {}
