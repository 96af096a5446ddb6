// Stand-in for the framework's API: the logger collectors write to.
package com.garterel.exuno.logging;

/**
 * Prints {@code LEVEL message[: exception message]} to standard error. DEBUG lines are printed
 * only when the system property {@code exuno.debug} is "true".
 */
public final class ExUnoLogger {
    private ExUnoLogger() {
    }

    public static void debug(String message) {
        debug(message, null);
    }

    public static void debug(String message, Throwable e) {
        if (Boolean.getBoolean("exuno.debug")) {
            print("DEBUG", message, e);
        }
    }

    public static void info(String message) {
        print("INFO", message, null);
    }

    public static void info(String message, Throwable e) {
        print("INFO", message, e);
    }

    public static void warn(String message) {
        print("WARN", message, null);
    }

    public static void warn(String message, Throwable e) {
        print("WARN", message, e);
    }

    public static void error(String message) {
        print("ERROR", message, null);
    }

    public static void error(String message, Throwable e) {
        print("ERROR", message, e);
    }

    private static void print(String level, String message, Throwable e) {
        String cause = e == null ? "" : ": " + (e.getMessage() != null ? e.getMessage() : e.getClass().getName());
        System.err.println(level + " " + message + cause);
    }
}
