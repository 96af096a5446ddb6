// Stand-in for the framework's API: the result of a connection test or validation.
package com.garterel.exuno.result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects critical results; one failed critical result makes the whole result fail. */
public class ExUnoTestConnectionResult implements ITestConnectionResult {
    private final List<ExUnoTestResult> results = new ArrayList<>();

    public void addCriticalResult(ExUnoTestResult result) {
        results.add(result);
    }

    @Override
    public boolean failed() {
        return results.stream().anyMatch(r -> !r.isSuccess());
    }

    @Override
    public List<ExUnoTestResult> getResults() {
        return Collections.unmodifiableList(results);
    }
}
