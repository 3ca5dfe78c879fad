package com.beltera.mcs.views;

public class ParseException extends RuntimeException {}
