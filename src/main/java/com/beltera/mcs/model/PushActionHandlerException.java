package com.beltera.mcs.model;

public class PushActionHandlerException extends RuntimeException {}
