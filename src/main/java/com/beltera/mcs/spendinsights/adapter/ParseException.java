package com.beltera.mcs.spendinsights.adapter;

public class ParseException extends RuntimeException {}
