package com.beltera.mcs.views.transaction;

public class TransactionAlertComparator$NullPointerException extends RuntimeException {}
