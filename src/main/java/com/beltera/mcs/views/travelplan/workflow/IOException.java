package com.beltera.mcs.views.travelplan.workflow;

public class IOException extends RuntimeException {}
