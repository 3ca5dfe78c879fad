package com.beltera.mcs.views.transaction.custom;

public class MapViewFragment$ArrayOutOfBoundsException extends RuntimeException {}
