package com.beltera.mcs.dynamicworkflow.core;

public class ResponseParseException extends RuntimeException {}
