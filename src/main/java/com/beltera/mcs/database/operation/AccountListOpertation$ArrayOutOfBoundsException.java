package com.beltera.mcs.database.operation;

public class AccountListOpertation$ArrayOutOfBoundsException extends RuntimeException {}
