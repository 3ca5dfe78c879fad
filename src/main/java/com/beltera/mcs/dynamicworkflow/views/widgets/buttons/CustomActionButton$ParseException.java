package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

public class CustomActionButton$ParseException extends RuntimeException {}
