package com.beltera.mcs.adapters;

public class MerchantAndTransactionControlsAdapter$ParseException extends RuntimeException {}
