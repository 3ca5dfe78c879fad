package com.beltera.mcs.dcs.api;

public class ErrorHandlerException extends RuntimeException {}
