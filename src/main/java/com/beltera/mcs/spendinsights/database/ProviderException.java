package com.beltera.mcs.spendinsights.database;

public class ProviderException extends RuntimeException {}
