package com.beltera.mcs.dcs.cardissuance.views.utils;

public class MaskingException extends RuntimeException {}
