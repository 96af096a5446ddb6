// Stand-in for the framework's API: the result of one test step.
package com.garterel.exuno.result;

/** One test step's outcome: its id and label, success, a message and, on failure, the cause. */
public class ExUnoTestResult {
    private final String id;
    private final String label;
    private final boolean success;
    private final String message;
    private final Exception exception;

    public ExUnoTestResult(String id, String label, boolean success, String message) {
        this(id, label, success, message, null);
    }

    /** A failed step, caused by {@code e}. */
    public ExUnoTestResult(String id, String label, String message, Exception e) {
        this(id, label, false, message, e);
    }

    private ExUnoTestResult(String id, String label, boolean success, String message, Exception e) {
        this.id = id;
        this.label = label;
        this.success = success;
        this.message = message;
        this.exception = e;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /** The cause of a failure, or null. */
    public Exception getException() {
        return exception;
    }
}
