package com.beltera.mcs.views.transaction.custom;

public class StreetSupportMapFragment$NullPointerException extends RuntimeException {}
