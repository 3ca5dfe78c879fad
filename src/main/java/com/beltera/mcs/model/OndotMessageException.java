package com.beltera.mcs.model;

public class OndotMessageException extends RuntimeException {}
