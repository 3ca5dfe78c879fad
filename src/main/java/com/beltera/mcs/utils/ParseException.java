package com.beltera.mcs.utils;

public class ParseException extends RuntimeException {}
