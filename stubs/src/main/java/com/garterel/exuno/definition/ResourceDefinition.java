// Stand-in for the framework's API: the definition of one resource type.
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/** A resource type with its metric and event definitions; makes metrics and resources. */
public class ResourceDefinition {
    private final String type;
    private final String label;
    private final Map<String, MetricDefinition> metrics = new LinkedHashMap<>();
    private final Map<String, EventDefinition> events = new LinkedHashMap<>();

    public ResourceDefinition(String type, String label) {
        this.type = type;
        this.label = label;
    }

    /** Adds metric definitions; refuses an id already held. */
    public ResourceDefinition withMetricDefinitions(MetricDefinition... definitions) throws DuplicateEntryException {
        for (MetricDefinition definition : definitions) {
            ExUnoDefinition.putNew(metrics, definition.getType(), definition, "metric of '" + type + "'");
        }
        return this;
    }

    /** Adds event definitions; refuses an id already held. */
    public ResourceDefinition withEventDefinitions(EventDefinition... definitions) throws DuplicateEntryException {
        for (EventDefinition definition : definitions) {
            ExUnoDefinition.putNew(events, definition.getId(), definition, "event of '" + type + "'");
        }
        return this;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    /** The metric definitions by id, in declaration order. */
    public Map<String, MetricDefinition> getMetricDefinitions() {
        return Collections.unmodifiableMap(metrics);
    }

    public Collection<EventDefinition> getEventDefinitions() {
        return Collections.unmodifiableCollection(events.values());
    }

    public EventDefinition getEventDefinition(String id) throws DefinitionNotFoundException {
        EventDefinition definition = events.get(id);
        if (definition == null) {
            throw new DefinitionNotFoundException("Resource type '" + type + "' has no event '" + id + "'");
        }
        return definition;
    }

    /** Makes metric {@code id} of {@code value}; refuses an unknown id and a value that does not fit. */
    public IMetric toMetric(String id, Object value) throws DefinitionNotFoundException, InvalidValueException {
        return metricDefinition(id).toMetricOf(value);
    }

    /**
     * Makes a resource with the given metrics. Its unique id is {@code type:value|value}, from the
     * values of the key metrics among them (of all of them when none is a key), in declaration order.
     */
    public ExUnoResource toResource(String name, IMetric... metrics) throws DefinitionNotFoundException, InvalidValueException {
        if (metrics.length == 0) {
            throw new InvalidValueException("A '" + type + "' resource needs at least one metric");
        }
        Map<String, IMetric> given = new LinkedHashMap<>();
        boolean anyKey = false;
        for (IMetric metric : metrics) {
            anyKey |= metricDefinition(metric.getId()).isKey();
            given.put(metric.getId(), metric);
        }
        StringJoiner uniqueId = new StringJoiner("|", type + ":", "");
        for (MetricDefinition definition : this.metrics.values()) {
            IMetric metric = given.get(definition.getType());
            if (metric != null && (definition.isKey() || !anyKey)) {
                uniqueId.add(metric.getStringValue());
            }
        }
        ExUnoResource resource = new ExUnoResource(this, name, uniqueId.toString());
        for (IMetric metric : given.values()) {
            resource.addMetric(metric);
        }
        return resource;
    }

    /** Makes an unnamed resource with the given metrics; see {@link #toResource(String, IMetric...)}. */
    public ExUnoResource toResource(List<IMetric> metrics) throws DefinitionNotFoundException, InvalidValueException {
        return toResource(null, metrics.toArray(new IMetric[0]));
    }

    private MetricDefinition metricDefinition(String id) throws DefinitionNotFoundException {
        MetricDefinition definition = metrics.get(id);
        if (definition == null) {
            throw new DefinitionNotFoundException("Resource type '" + type + "' has no metric '" + id + "'");
        }
        return definition;
    }
}
