package com.beltera.mcs.dcs.cardissuance.manager;

public class ParseException extends RuntimeException {}
