package com.beltera.mcs.dcs.cardissuance.views.adapter;

public class CardChoiceDescriptionAdapter$NullPointerException extends RuntimeException {}
