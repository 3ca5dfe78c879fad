package com.beltera.mcs.camera;

public class IOException extends RuntimeException {}
