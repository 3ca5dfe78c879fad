package com.beltera.mcs.model;

public class ResponseStatusArrayOutOfBoundsException extends RuntimeException {}
