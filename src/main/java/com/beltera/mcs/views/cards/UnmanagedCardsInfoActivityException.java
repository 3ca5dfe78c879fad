package com.beltera.mcs.views.cards;

public class UnmanagedCardsInfoActivityException extends RuntimeException {}
