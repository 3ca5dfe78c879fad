package com.beltera.mcs.dynamicworkflow.views.widgets.datepicker;

public class DatePickerInputField$ParseException extends RuntimeException {}
