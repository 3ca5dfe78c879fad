package com.beltera.mcs.dynamicworkflow.views.creator.labels;

public class DynamicHiddenLabelsCreator$Exception extends RuntimeException {}
