package com.beltera.mcs.views.deeplink;

public class SchemeActivityException extends RuntimeException {}
