package com.beltera.mcs.views.dynamiclink;

public class DynamicLinkActionException extends RuntimeException {}
