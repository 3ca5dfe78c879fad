package com.beltera.mcs.utils;

public class IOException extends RuntimeException {}
