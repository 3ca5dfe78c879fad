package com.beltera.mcs.views.scancard;

public class ScanIOException extends RuntimeException {}
