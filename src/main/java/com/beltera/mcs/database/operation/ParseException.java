package com.beltera.mcs.database.operation;

public class ParseException extends RuntimeException {}
