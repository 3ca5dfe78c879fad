package com.beltera.mcs.dynamicworkflow.views.widgets;

public class HiddenLabelFieldException extends RuntimeException {}
