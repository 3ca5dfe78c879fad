package com.beltera.mcs.widgets;

public class CustomTextInputFieldWithInlineError$Exception extends RuntimeException {}
