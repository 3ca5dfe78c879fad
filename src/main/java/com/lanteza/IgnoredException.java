package com.lanteza;

public class IgnoredException extends RuntimeException {}
