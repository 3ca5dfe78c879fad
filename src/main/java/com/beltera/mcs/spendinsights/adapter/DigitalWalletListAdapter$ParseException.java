package com.beltera.mcs.spendinsights.adapter;

public class DigitalWalletListAdapter$ParseException extends RuntimeException {}
