package com.beltera.mcs.sdk.logger;

public interface Logger {

    /**
     * Every time the logger is invoked, this method will trigger.
     *
     * @param message message to be logged.
     */
    void log(String message);
}
