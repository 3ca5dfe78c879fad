package com.beltera.mcs.widgets;

public class IOException extends RuntimeException {}
