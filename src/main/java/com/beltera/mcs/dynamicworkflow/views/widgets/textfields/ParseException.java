package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

public class ParseException extends RuntimeException {}
