package com.beltera.mcs.views;

public class LocationOnBoardingException extends RuntimeException {}
