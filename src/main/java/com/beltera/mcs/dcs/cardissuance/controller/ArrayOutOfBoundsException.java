package com.beltera.mcs.dcs.cardissuance.controller;

public class ArrayOutOfBoundsException extends RuntimeException {}
