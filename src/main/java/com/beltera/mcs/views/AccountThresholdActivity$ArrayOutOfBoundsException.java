package com.beltera.mcs.views;

public class AccountThresholdActivity$ArrayOutOfBoundsException extends RuntimeException {}
