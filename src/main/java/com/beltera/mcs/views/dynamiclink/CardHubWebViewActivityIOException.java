package com.beltera.mcs.views.dynamiclink;

public class CardHubWebViewActivityIOException extends RuntimeException {}
