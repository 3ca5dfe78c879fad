package com.beltera.mcs.dcs.cardissuance.data.interactor;

public class DcsServicesUtilsInteractorCallbackException extends RuntimeException {}
