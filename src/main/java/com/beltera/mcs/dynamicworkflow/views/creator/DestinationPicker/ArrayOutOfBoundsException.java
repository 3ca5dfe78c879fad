package com.beltera.mcs.dynamicworkflow.views.creator.DestinationPicker;

public class ArrayOutOfBoundsException extends RuntimeException {}
