package com.lanteza;

public class SafeCallException extends RuntimeException {}
