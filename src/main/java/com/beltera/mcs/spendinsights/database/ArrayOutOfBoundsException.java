package com.beltera.mcs.spendinsights.database;

public class ArrayOutOfBoundsException extends RuntimeException {}
