package com.beltera.mcs.sdk.internal;

public class CardAppConfigManager$Exception extends RuntimeException {}
