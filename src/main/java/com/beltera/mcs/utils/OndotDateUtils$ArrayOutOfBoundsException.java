package com.beltera.mcs.utils;

public class OndotDateUtils$ArrayOutOfBoundsException extends RuntimeException {}
