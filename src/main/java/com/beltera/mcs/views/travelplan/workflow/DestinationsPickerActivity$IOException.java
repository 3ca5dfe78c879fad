package com.beltera.mcs.views.travelplan.workflow;

public class DestinationsPickerActivity$IOException extends RuntimeException {}
