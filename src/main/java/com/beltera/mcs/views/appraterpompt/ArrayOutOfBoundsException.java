package com.beltera.mcs.views.appraterpompt;

public class ArrayOutOfBoundsException extends RuntimeException {}
