// Stand-in for the framework's API: the connection info handed to a collector.
package com.garterel.exuno.request;

import java.util.LinkedHashMap;
import java.util.Map;

/** The connection parameters of one endpoint, as text keyed by parameter key. */
public class ConnectionInfo {
    private final Map<String, String> values;

    public ConnectionInfo(Map<String, String> values) {
        this.values = new LinkedHashMap<>(values);
    }

    /** Returns the value of {@code key}, or null when absent. */
    public String get(String key) {
        return values.get(key);
    }

    /** Returns the value of {@code key} as a long; refuses a missing or non-numeric value. */
    public long getLong(String key) {
        String value = values.get(key);
        if (value == null) {
            throw new IllegalArgumentException("Connection info has no value for '" + key + "'");
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Connection info value '" + value + "' of '" + key + "' is not an integer", e);
        }
    }
}
