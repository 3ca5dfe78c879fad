package com.beltera.mcs.views.multichannel;

public class PersonalInfoStatusScreenException extends RuntimeException {}
