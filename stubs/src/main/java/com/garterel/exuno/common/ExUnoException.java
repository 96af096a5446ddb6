// Stand-in for the framework's API: the base of its checked exceptions.
package com.garterel.exuno.common;

/** A failure reported by the framework or a plug-in. */
public class ExUnoException extends Exception {
    public ExUnoException(String message) {
        super(message);
    }

    public ExUnoException(String message, Throwable cause) {
        super(message, cause);
    }

    public ExUnoException(Throwable cause) {
        super(cause);
    }
}
