package com.beltera.mcs.dynamicworkflow.views.formatters;

public class SsnFormatter$ArrayOutOfBoundsException extends RuntimeException {}
