package com.beltera.mcs.views.carousel;

public class EducationalActivity$NullPointerException extends RuntimeException {}
