package com.beltera.mcs.views.clicktocall;

public class ClickToCallInfoParseException extends RuntimeException {}
