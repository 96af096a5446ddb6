// Stand-in for the framework's API: duplicate entry exception.
package com.garterel.exuno.common;

/** An id that a definition already holds. */
public class DuplicateEntryException extends ExUnoException {
    public DuplicateEntryException(String message) {
        super(message);
    }
}
