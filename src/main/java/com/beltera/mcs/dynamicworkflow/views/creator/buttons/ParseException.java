package com.beltera.mcs.dynamicworkflow.views.creator.buttons;

public class ParseException extends RuntimeException {}
