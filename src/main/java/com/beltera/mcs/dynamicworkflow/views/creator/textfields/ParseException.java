package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

public class ParseException extends RuntimeException {}
