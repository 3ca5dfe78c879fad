package com.beltera.mcs.views;

public class FingerPrintSettingActivityIOException extends RuntimeException {}
