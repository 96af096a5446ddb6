// Stand-in for the framework's API: a metric value.
package com.garterel.exuno.result;

/** One value of a resource, under its metric id. */
public interface IMetric {
    String getId();

    /** The value as text; an integral number prints without a fraction. */
    String getStringValue();
}
