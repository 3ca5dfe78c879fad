package com.beltera.mcs.views.fraudalert;

public class FraudAlertListActivity$NullPointerException extends RuntimeException {}
