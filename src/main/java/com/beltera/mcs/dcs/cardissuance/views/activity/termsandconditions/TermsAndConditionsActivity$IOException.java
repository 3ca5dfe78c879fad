package com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions;

public class TermsAndConditionsActivity$IOException extends RuntimeException {}
