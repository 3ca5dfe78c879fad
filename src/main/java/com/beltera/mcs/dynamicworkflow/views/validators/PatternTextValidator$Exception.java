package com.beltera.mcs.dynamicworkflow.views.validators;

public class PatternTextValidator$Exception extends RuntimeException {}
