package com.lanteza;

public class HandledException extends RuntimeException {}
