package com.beltera.mcs.views;

public class TransactionActivity$ArrayOutOfBoundsException extends RuntimeException {}
