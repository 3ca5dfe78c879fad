package com.beltera.mcs.dynamicworkflow.core;

public class WorkFlowRouter$ArrayOutOfBoundsException extends RuntimeException {}
