package com.beltera.mcs.widgets;

public class CustomSearchEditText$Exception extends RuntimeException {}
