package com.beltera.mcs.sdk.internal;

public class CardAppServerConfigManagerException extends RuntimeException {}
