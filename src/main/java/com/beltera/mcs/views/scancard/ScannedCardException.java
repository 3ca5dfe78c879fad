package com.beltera.mcs.views.scancard;

public class ScannedCardException extends RuntimeException {}
