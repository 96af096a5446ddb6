// Stand-in for the framework's API: a collected resource.
package com.garterel.exuno.result;

import java.util.Collection;
import java.util.List;

/** A collected object: its type, name, unique id, metrics and events. */
public interface IResource {
    String getUniqueId();

    String getType();

    String getTypeLabel();

    String getName();

    /** The text of metric {@code id}, or null when the resource has no such metric. */
    String getMetricStringValue(String id);

    Collection<IMetric> getMetrics();

    List<ExUnoEvent> getEvents();
}
