package com.beltera.mcs.dynamicworkflow.views.creator.datalabel;

public class BoldLabelsNullPointerException extends RuntimeException {}
