package com.beltera.mcs.views.paymentpayoff;

public class IOException extends RuntimeException {}
