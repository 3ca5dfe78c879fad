package com.beltera.mcs.sdk.internal;

public class CardAppUserConfigManagerException extends RuntimeException {}
