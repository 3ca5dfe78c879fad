package com.beltera.mcs.adapters;

public class FundingAccountsAdapter$ParseException extends RuntimeException {}
