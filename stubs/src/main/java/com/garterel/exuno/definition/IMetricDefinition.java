// Stand-in for the framework's API: a metric definition as seen by a plug-in.
package com.garterel.exuno.definition;

import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.result.IMetric;

/** A metric definition that turns text into a metric. */
public interface IMetricDefinition {
    /** The metric id. */
    String getType();

    /** Makes a metric of the text; refuses text where the declared type is not a string. */
    IMetric toMetric(String text) throws InvalidValueException;
}
