// Stand-in for the framework's API: metric units.
package com.garterel.exuno.common;

/** The unit of a metric's value. */
public enum ExUnoUnit {
    BYTES, BYTES_PER_SECOND, KBS, KILOBITS_PER_SECOND, MBS, MEGABITS_PER_SECOND, MEGAHERTZ,
    MILLISECONDS, PERCENT, PER_SECOND, SECONDS
}
