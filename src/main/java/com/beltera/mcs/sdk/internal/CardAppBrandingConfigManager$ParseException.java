package com.beltera.mcs.sdk.internal;

public class CardAppBrandingConfigManager$ParseException extends RuntimeException {}
