package com.beltera.mcs.dcs.cardissuance.views.adapter;

public class TenureChannelListAdapter$ArrayOutOfBoundsException extends RuntimeException {}
