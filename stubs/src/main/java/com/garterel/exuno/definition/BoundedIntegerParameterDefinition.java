// Stand-in for the framework's API: an integer parameter with a lower bound.
package com.garterel.exuno.definition;

/** An integer parameter, at or above its minimum when one is set. */
public class BoundedIntegerParameterDefinition extends ParameterDefinition {
    private Long min;

    public BoundedIntegerParameterDefinition(String key, String label) {
        super(key, label);
    }

    public BoundedIntegerParameterDefinition withMin(int min) {
        this.min = (long) min;
        return this;
    }

    public BoundedIntegerParameterDefinition asOptionalWithDefault(int value) {
        setDefault(Integer.toString(value));
        return this;
    }

    @Override
    protected String check(String value) {
        long number;
        try {
            number = Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return "'" + value + "' is not an integer";
        }
        return min != null && number < min ? number + " is below the minimum " + min : null;
    }

    @Override
    protected String constraints() {
        return min == null ? ", integer" : ", integer >= " + min;
    }
}
