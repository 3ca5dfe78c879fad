package com.beltera.mcs.views.paymentpayoff.support;

public class PaymentPayoffViewController$ArrayOutOfBoundsException extends RuntimeException {}
