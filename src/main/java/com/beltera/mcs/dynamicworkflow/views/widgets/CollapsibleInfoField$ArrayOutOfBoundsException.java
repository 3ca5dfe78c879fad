package com.beltera.mcs.dynamicworkflow.views.widgets;

public class CollapsibleInfoField$ArrayOutOfBoundsException extends RuntimeException {}
