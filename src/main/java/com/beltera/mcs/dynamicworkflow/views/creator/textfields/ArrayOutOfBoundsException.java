package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

public class ArrayOutOfBoundsException extends RuntimeException {}
