package com.beltera.mcs.views.paymentpayoff;

public class PaymentFundingAccountDetailsActivity$ParseException extends RuntimeException {}
