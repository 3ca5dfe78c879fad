package com.beltera.mcs.sdk.internal;

public class CardAppDeploymentConfigManager$Exception extends RuntimeException {}
