package com.beltera.mcs.views.transaction;

public class IgnoredException extends RuntimeException {}
