package com.beltera.mcs.dynamicworkflow.views.creator.datepcikers;

public class DatePickerFieldException extends RuntimeException {}
