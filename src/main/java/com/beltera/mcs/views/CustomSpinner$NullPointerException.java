package com.beltera.mcs.views;

public class CustomSpinner$NullPointerException extends RuntimeException {}
