package com.beltera.mcs.dynamicworkflow.views.creator.datalabel;

public class InfoLabelsNullPointerException extends RuntimeException {}
