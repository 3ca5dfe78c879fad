package com.beltera.mcs.dcs.cardissuance.data.interactor;

public class DcsJourneyNoUiInteractorCallbackException extends RuntimeException {}
