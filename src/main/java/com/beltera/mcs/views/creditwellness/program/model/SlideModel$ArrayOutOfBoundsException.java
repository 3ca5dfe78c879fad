package com.beltera.mcs.views.creditwellness.program.model;

public class SlideModel$ArrayOutOfBoundsException extends RuntimeException {}
