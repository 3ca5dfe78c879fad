package com.beltera.mcs.views.creditwellness.termsandconditions;

public class DisplayTermsActivity$ArrayOutOfBoundsException extends RuntimeException {}
