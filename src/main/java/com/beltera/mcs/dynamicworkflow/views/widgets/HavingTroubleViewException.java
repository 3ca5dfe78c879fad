package com.beltera.mcs.dynamicworkflow.views.widgets;

public class HavingTroubleViewException extends RuntimeException {}
