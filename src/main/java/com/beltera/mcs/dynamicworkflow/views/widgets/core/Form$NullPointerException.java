package com.beltera.mcs.dynamicworkflow.views.widgets.core;

public class Form$NullPointerException extends RuntimeException {}
