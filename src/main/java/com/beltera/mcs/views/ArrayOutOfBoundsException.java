package com.beltera.mcs.views;

public class ArrayOutOfBoundsException extends RuntimeException {}
