package com.beltera.mcs.views.transaction;

public class TransactionRepository$NullPointerException extends RuntimeException {}
