package com.beltera.mcs.views;

public class LoginActivityNullPointerException extends RuntimeException {}
