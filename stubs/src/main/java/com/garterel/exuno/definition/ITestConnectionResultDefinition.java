// Stand-in for the framework's API: the steps a connection test declares.
package com.garterel.exuno.definition;

import java.util.Collection;

/** The steps of a connection test. */
public interface ITestConnectionResultDefinition {
    Collection<TestResultDefinition> getTestResults();
}
