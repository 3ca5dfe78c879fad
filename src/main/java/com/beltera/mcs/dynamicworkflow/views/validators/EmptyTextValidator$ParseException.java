package com.beltera.mcs.dynamicworkflow.views.validators;

public class EmptyTextValidator$ParseException extends RuntimeException {}
