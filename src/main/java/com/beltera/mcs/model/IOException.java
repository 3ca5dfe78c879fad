package com.beltera.mcs.model;

public class IOException extends RuntimeException {}
