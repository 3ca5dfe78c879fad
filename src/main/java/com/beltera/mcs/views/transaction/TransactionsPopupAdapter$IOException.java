package com.beltera.mcs.views.transaction;

public class TransactionsPopupAdapter$IOException extends RuntimeException {}
