package com.beltera.mcs.dynamicworkflow.views.creator.labels;

public class DynamicLabelsCreator$IOException extends RuntimeException {}
