package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

public class HavingTroubleActivity$ArrayOutOfBoundsException extends RuntimeException {}
