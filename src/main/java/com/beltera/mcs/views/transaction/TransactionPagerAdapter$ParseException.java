package com.beltera.mcs.views.transaction;

public class TransactionPagerAdapter$ParseException extends RuntimeException {}
