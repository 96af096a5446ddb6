// Stand-in for the framework's API: the connection parameters a collector declares.
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestConnectionResult;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ITestConnectionResult;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Parameter definitions by key, in declaration order. */
public class ConnectionInfoDefinition implements IConnectionInfoDefinition {
    private final Map<String, ParameterDefinition> parameters = new LinkedHashMap<>();

    /** Adds a parameter; refuses a key already held. */
    public ConnectionInfoDefinition with(ParameterDefinition parameter) throws DuplicateEntryException {
        ExUnoDefinition.putNew(parameters, parameter.getKey(), parameter, "parameter");
        return this;
    }

    @Override
    public Collection<ParameterDefinition> getParameters() {
        return Collections.unmodifiableCollection(parameters.values());
    }

    @Override
    public ITestConnectionResult validate(ConnectionInfo connectionInfo) {
        ExUnoTestConnectionResult result = new ExUnoTestConnectionResult();
        for (ParameterDefinition parameter : parameters.values()) {
            String value = connectionInfo.get(parameter.getKey());
            String failure;
            String success;
            if (value == null || value.isEmpty()) {
                failure = parameter.isRequired() ? "missing required value" : null;
                success = "absent, default '" + parameter.getDefaultValue() + "' applies";
            } else {
                failure = parameter.check(value);
                success = "valid";
            }
            String label = parameter.getLabel();
            result.addCriticalResult(new ExUnoTestResult(parameter.getKey(), label, failure == null,
                    label + ": " + (failure == null ? success : failure)));
        }
        return result;
    }
}
