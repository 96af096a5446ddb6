// Stand-in for the framework's API: the result of a connection test or validation.
package com.garterel.exuno.result;

import java.util.List;

/** The results of the steps of a connection test or of a validation. */
public interface ITestConnectionResult {
    /** True when any critical result failed. */
    boolean failed();

    List<ExUnoTestResult> getResults();
}
