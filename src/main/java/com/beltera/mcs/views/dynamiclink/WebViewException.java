package com.beltera.mcs.views.dynamiclink;

public class WebViewException extends RuntimeException {}
