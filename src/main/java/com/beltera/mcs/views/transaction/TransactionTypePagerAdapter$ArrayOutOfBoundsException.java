package com.beltera.mcs.views.transaction;

public class TransactionTypePagerAdapter$ArrayOutOfBoundsException extends RuntimeException {}
