package com.beltera.mcs.model;

public class RewardsURLModelParseException extends RuntimeException {}
