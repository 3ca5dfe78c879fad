package com.beltera.mcs.views.dynamiclink;

public class CardHubWebViewActivityException extends RuntimeException {}
