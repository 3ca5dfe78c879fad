package com.beltera.mcs.adapters;

public class MerchantAndTransactionControlModel$Exception extends RuntimeException {}
