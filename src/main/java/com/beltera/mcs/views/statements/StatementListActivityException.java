package com.beltera.mcs.views.statements;

public class StatementListActivityException extends RuntimeException {}
