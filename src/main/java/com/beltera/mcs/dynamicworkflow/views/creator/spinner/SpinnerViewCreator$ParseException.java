package com.beltera.mcs.dynamicworkflow.views.creator.spinner;

public class SpinnerViewCreator$ParseException extends RuntimeException {}
