// Stand-in for the framework's API: metric categories.
package com.garterel.exuno.common;

/** The category of a metric. */
public enum ExUnoCategory {
    USER_CONFIGURATION
}
