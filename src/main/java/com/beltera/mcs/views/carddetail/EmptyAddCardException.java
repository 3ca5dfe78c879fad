package com.beltera.mcs.views.carddetail;

public class EmptyAddCardException extends RuntimeException {}
