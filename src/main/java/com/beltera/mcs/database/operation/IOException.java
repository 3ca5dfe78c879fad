package com.beltera.mcs.database.operation;

public class IOException extends RuntimeException {}
