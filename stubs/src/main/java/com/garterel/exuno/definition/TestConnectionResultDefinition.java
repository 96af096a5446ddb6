// Stand-in for the framework's API: the steps a connection test declares.
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DuplicateEntryException;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The test steps by id, in declaration order. */
public class TestConnectionResultDefinition implements ITestConnectionResultDefinition {
    private final Map<String, TestResultDefinition> tests = new LinkedHashMap<>();

    /** Adds a test step; refuses an id already held. */
    public TestConnectionResultDefinition withTestResult(TestResultDefinition definition) throws DuplicateEntryException {
        ExUnoDefinition.putNew(tests, definition.getId(), definition, "test");
        return this;
    }

    @Override
    public Collection<TestResultDefinition> getTestResults() {
        return Collections.unmodifiableCollection(tests.values());
    }
}
