package com.beltera.mcs.views.paymentpayoff;

public class PaymentFundingAccountListActivityException extends RuntimeException {}
