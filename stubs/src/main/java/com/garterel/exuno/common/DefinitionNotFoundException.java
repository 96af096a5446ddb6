// Stand-in for the framework's API: definition not found exception.
package com.garterel.exuno.common;

/** An id that no definition declares. */
public class DefinitionNotFoundException extends ExUnoException {
    public DefinitionNotFoundException(String message) {
        super(message);
    }
}
