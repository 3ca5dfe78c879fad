package com.beltera.mcs.database;

public class DBProviderException extends RuntimeException {}
