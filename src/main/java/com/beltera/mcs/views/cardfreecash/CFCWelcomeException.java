package com.beltera.mcs.views.cardfreecash;

public class CFCWelcomeException extends RuntimeException {}
