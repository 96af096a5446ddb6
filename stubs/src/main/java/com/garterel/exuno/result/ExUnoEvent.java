// Stand-in for the framework's API: an event raised on a resource.
package com.garterel.exuno.result;

/** An event: its definition's id and severity, and a message. */
public class ExUnoEvent {
    private final String id;
    private final String severity;
    private final String message;

    public ExUnoEvent(String id, String severity, String message) {
        this.id = id;
        this.severity = severity;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }
}
