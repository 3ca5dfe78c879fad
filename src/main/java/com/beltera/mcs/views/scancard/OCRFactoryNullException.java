package com.beltera.mcs.views.scancard;

public class OCRFactoryNullException extends RuntimeException {}
