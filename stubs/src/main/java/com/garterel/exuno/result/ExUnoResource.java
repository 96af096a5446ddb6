// Stand-in for the framework's API: a collected resource.
package com.garterel.exuno.result;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.definition.ResourceDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A resource of one resource definition; made by {@link ResourceDefinition#toResource}. */
public class ExUnoResource implements IResource {
    private final ResourceDefinition definition;
    private final String uniqueId;
    private final Map<String, IMetric> metrics = new LinkedHashMap<>();
    private final List<ExUnoEvent> events = new ArrayList<>();
    private String name;

    public ExUnoResource(ResourceDefinition definition, String name, String uniqueId) {
        this.definition = definition;
        this.name = name;
        this.uniqueId = uniqueId;
    }

    /** Adds a metric, replacing one with the same id; refuses an id the definition lacks. */
    public void addMetric(IMetric metric) throws DefinitionNotFoundException {
        if (!definition.getMetricDefinitions().containsKey(metric.getId())) {
            throw new DefinitionNotFoundException("Resource type '" + getType() + "' has no metric '" + metric.getId() + "'");
        }
        metrics.put(metric.getId(), metric);
    }

    public void addEvent(ExUnoEvent event) {
        events.add(event);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getType() {
        return definition.getType();
    }

    @Override
    public String getTypeLabel() {
        return definition.getLabel();
    }

    @Override
    public String getMetricStringValue(String id) {
        IMetric metric = metrics.get(id);
        return metric == null ? null : metric.getStringValue();
    }

    @Override
    public Collection<IMetric> getMetrics() {
        return Collections.unmodifiableCollection(metrics.values());
    }

    @Override
    public List<ExUnoEvent> getEvents() {
        return Collections.unmodifiableList(events);
    }

    @Override
    public String toString() {
        return getType() + " '" + name + "' [" + uniqueId + "]";
    }
}
