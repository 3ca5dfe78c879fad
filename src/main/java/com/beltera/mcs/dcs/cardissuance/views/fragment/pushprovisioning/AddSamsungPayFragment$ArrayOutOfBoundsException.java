package com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning;

public class AddSamsungPayFragment$ArrayOutOfBoundsException extends RuntimeException {}
