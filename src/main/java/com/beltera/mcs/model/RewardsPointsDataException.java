package com.beltera.mcs.model;

public class RewardsPointsDataException extends RuntimeException {}
