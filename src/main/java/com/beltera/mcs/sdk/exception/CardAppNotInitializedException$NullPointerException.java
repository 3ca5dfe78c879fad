package com.beltera.mcs.sdk.exception;

public class CardAppNotInitializedException$NullPointerException extends RuntimeException {}
