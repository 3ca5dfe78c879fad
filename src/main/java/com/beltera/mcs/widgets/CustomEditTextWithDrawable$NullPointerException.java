package com.beltera.mcs.widgets;

public class CustomEditTextWithDrawable$NullPointerException extends RuntimeException {}
