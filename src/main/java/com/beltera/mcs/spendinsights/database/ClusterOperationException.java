package com.beltera.mcs.spendinsights.database;

public class ClusterOperationException extends RuntimeException {}
