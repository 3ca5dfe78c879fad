package com.beltera.mcs.views.creditwellness.viewcreditscore;

public class ViewCreditScoreActivity$ArrayOutOfBoundsException extends RuntimeException {}
