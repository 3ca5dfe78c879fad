package com.beltera.mcs.dynamicworkflow.data.utils;

public class MapUtils$ArrayOutOfBoundsException extends RuntimeException {}
