package com.beltera.mcs.sdk.internal;

public class CardAppDeviceConfigManager$NullPointerException extends RuntimeException {}
