package com.beltera.mcs.controller;

public class TransactionParseException extends RuntimeException {}
