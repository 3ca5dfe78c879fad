package com.lanteza;

public class ActivityFlagException extends RuntimeException {}
