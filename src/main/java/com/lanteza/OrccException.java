package com.lanteza;

public class OrccException extends RuntimeException {}
