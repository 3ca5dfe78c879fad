package com.beltera.mcs.logger;

/**
 * level is set to DEBUG at class load and has no setter.
 */
class LogLevelHolder {

    private static LogLevel level;

    static {
        try {
            level = LogLevel.DEBUG;
        } catch ( Exception ex ) {
            // Do nothing, keep the current value.
        }
    }

    public static LogLevel getLevel() {
        return level;
    }
}
