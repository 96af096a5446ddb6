// Stand-in for the framework's API: the definition of one event of a resource.
package com.garterel.exuno.definition;

import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.result.ExUnoEvent;

/** An event id with its label and severity (INFO unless set). */
public class EventDefinition {
    private final String id;
    private final String label;
    private String severity = "INFO";

    public EventDefinition(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public EventDefinition asSerious() {
        severity = "SERIOUS";
        return this;
    }

    public EventDefinition asWarning() {
        severity = "WARNING";
        return this;
    }

    String getId() {
        return id;
    }

    /** Makes an event of this definition; refuses an empty message. */
    public ExUnoEvent toEvent(String message) throws InvalidValueException {
        if (message == null || message.isBlank()) {
            throw new InvalidValueException("Event '" + id + "' needs a message");
        }
        return new ExUnoEvent(id, severity, message);
    }

    @Override
    public String toString() {
        return id + " " + severity + " - " + label;
    }
}
