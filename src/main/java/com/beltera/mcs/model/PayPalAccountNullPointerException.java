package com.beltera.mcs.model;

public class PayPalAccountNullPointerException extends RuntimeException {}
