package com.beltera.mcs.views;

public class LoginActivity$NullPointerException extends RuntimeException {}
