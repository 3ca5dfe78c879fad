package com.beltera.mcs.views.paymentpayoff;

public class PaymentPayoffReplaceAccount$IOException extends RuntimeException {}
