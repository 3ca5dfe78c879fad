package com.beltera.mcs.views.statements;

public class StatementUiModel$Exception extends RuntimeException {}
