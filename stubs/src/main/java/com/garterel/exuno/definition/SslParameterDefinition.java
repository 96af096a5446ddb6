// Stand-in for the framework's API: the SSL mode parameter.
package com.garterel.exuno.definition;

import java.util.List;

/** An SSL mode: one of "No SSL", "Verify" and "No Verify". */
public class SslParameterDefinition extends ParameterDefinition {
    private static final List<String> VALUES = List.of("No SSL", "Verify", "No Verify");

    public SslParameterDefinition(String key, String label) {
        super(key, label);
    }

    public SslParameterDefinition asOptionalWithDefault(String value) {
        setDefault(value);
        return this;
    }

    @Override
    protected String check(String value) {
        return VALUES.contains(value) ? null : "'" + value + "' is not one of 'No SSL', 'Verify', 'No Verify'";
    }

    @Override
    protected String constraints() {
        return ", one of 'No SSL', 'Verify', 'No Verify'";
    }
}
