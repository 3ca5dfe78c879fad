package com.lanteza;

public class AppException extends RuntimeException {}
