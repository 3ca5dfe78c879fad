package com.beltera.mcs.dynamicworkflow.views.creator.datalabel;

public class DataLabelsNullPointerException extends RuntimeException {}
