package com.beltera.mcs.dynamicworkflow.views.creator.header;

public class HeaderViewCreator$NullPointerException extends RuntimeException {}
