package com.beltera.mcs;

public class MCSApplicationNullPointerException extends RuntimeException {}
