// Stand-in for the framework's API: invalid value exception.
package com.garterel.exuno.common;

/** A value that does not fit its definition. */
public class InvalidValueException extends ExUnoException {
    public InvalidValueException(String message) {
        super(message);
    }
}
