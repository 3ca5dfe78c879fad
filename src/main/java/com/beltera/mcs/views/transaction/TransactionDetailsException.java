package com.beltera.mcs.views.transaction;

public class TransactionDetailsException extends RuntimeException {}
