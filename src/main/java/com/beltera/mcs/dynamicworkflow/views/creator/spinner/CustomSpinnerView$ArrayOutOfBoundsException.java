package com.beltera.mcs.dynamicworkflow.views.creator.spinner;

public class CustomSpinnerView$ArrayOutOfBoundsException extends RuntimeException {}
