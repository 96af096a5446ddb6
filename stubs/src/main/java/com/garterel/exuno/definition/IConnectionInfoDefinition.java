// Stand-in for the framework's API: the connection parameters a collector declares.
package com.garterel.exuno.definition;

import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ITestConnectionResult;

import java.util.Collection;

/** The connection parameters of a collector, and their validation. */
public interface IConnectionInfoDefinition {
    Collection<ParameterDefinition> getParameters();

    /** Checks each parameter of {@code connectionInfo}: one result per parameter. */
    ITestConnectionResult validate(ConnectionInfo connectionInfo);
}
