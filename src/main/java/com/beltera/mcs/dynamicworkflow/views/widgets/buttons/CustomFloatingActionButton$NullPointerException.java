package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

public class CustomFloatingActionButton$NullPointerException extends RuntimeException {}
