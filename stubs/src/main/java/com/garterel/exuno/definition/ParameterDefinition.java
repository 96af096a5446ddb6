// Stand-in for the framework's API: one connection parameter.
package com.garterel.exuno.definition;

/** A connection parameter: required unless given a default; any non-empty text is valid. */
public class ParameterDefinition {
    private final String key;
    private final String label;
    private boolean required = true;
    private String defaultValue;
    private String description;

    public ParameterDefinition(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public ParameterDefinition withDescription(String description) {
        this.description = description;
        return this;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRequired() {
        return required;
    }

    /** The value used when an optional parameter is absent; null for a required one. */
    public String getDefaultValue() {
        return defaultValue;
    }

    /** Makes the parameter optional with {@code value} as its default. */
    protected void setDefault(String value) {
        required = false;
        defaultValue = value;
    }

    /** Returns why the non-empty {@code value} is invalid, or null when it is valid. */
    protected String check(String value) {
        return null;
    }

    /** Text describing what values are valid, for {@link #toString()}. */
    protected String constraints() {
        return "";
    }

    @Override
    public String toString() {
        return key + " (" + label + ") " + (required ? "required" : "optional, default '" + defaultValue + "'")
                + constraints() + (description == null ? "" : ": " + description);
    }
}
