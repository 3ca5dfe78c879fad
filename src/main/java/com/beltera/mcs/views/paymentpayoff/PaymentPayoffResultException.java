package com.beltera.mcs.views.paymentpayoff;

public class PaymentPayoffResultException extends RuntimeException {}
