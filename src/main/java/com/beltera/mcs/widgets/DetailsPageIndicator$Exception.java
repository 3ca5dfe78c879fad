package com.beltera.mcs.widgets;

public class DetailsPageIndicator$Exception extends RuntimeException {}
