package com.beltera.mcs.utils;

/**
 * Helpers for building the SQL that the database operations run.
 */
public class OnDotDatabaseUtils {

    /**
     * @return "?" repeated count times, separated by commas, for an IN (...) clause
     */
    public static String makeQueryPlaceHolder(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }
}
