package com.beltera.mcs.dynamicworkflow.views;

public class WorkFlowUiBuildEngine$Exception extends RuntimeException {}
