package com.beltera.mcs.utils;

public class ArrayOutOfBoundsException extends RuntimeException {}
