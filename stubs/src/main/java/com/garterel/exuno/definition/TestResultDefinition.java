// Stand-in for the framework's API: one declared step of a connection test.
package com.garterel.exuno.definition;

/** A test step's id and label. */
public class TestResultDefinition {
    private final String id;
    private final String label;

    public TestResultDefinition(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id + " - " + label;
    }
}
