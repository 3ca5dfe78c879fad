package com.beltera.mcs.model;

public class ArrayOutOfBoundsException extends RuntimeException {}
