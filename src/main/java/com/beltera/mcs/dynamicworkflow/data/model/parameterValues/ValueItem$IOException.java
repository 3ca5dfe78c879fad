package com.beltera.mcs.dynamicworkflow.data.model.parameterValues;

public class ValueItem$IOException extends RuntimeException {}
