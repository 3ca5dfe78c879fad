package com.beltera.mcs.views.scancard;

public class ScanParseException extends RuntimeException {}
