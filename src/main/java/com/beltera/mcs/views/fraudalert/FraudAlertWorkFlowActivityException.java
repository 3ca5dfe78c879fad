package com.beltera.mcs.views.fraudalert;

public class FraudAlertWorkFlowActivityException extends RuntimeException {}
