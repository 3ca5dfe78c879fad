package com.beltera.mcs.sdk.internal;

public class CardAppSessionHelperException extends RuntimeException {}
