package com.beltera.mcs.logger;

/**
 * The level the SDK's logger writes at.
 */
public enum LogLevel {
    DEBUG
}
