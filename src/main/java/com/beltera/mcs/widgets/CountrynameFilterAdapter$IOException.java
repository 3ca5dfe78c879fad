package com.beltera.mcs.widgets;

public class CountrynameFilterAdapter$IOException extends RuntimeException {}
