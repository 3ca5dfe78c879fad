package com.beltera.mcs.dynamicworkflow.views.widgets;

public class HybridLinkViewException extends RuntimeException {}
