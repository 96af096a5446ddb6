// Stand-in for the framework's API: the definition of one metric of a resource.
package com.garterel.exuno.definition;

import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.IMetric;

/** A metric id with its declared value type and descriptive attributes; a string by default. */
public class MetricDefinition implements IMetricDefinition {
    private enum ValueType { STRING, INTEGER, FLOAT, BOOLEAN }

    private final String id;
    private final String label;
    private ValueType valueType = ValueType.STRING;
    private boolean key;
    private boolean property;
    private boolean parentReference;
    private ExUnoCategory category;
    private ExUnoUnit unit;
    private String tags;
    private String description;

    public MetricDefinition(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public MetricDefinition asString() {
        valueType = ValueType.STRING;
        return this;
    }

    public MetricDefinition asInteger() {
        valueType = ValueType.INTEGER;
        return this;
    }

    public MetricDefinition asFloat() {
        valueType = ValueType.FLOAT;
        return this;
    }

    public MetricDefinition asBoolean() {
        valueType = ValueType.BOOLEAN;
        return this;
    }

    /** Marks the metric as part of the resource's identity. */
    public MetricDefinition asKey() {
        key = true;
        return this;
    }

    public MetricDefinition asProperty() {
        property = true;
        return this;
    }

    public MetricDefinition asExternalReferenceToParent() {
        parentReference = true;
        return this;
    }

    public MetricDefinition withCategory(ExUnoCategory category) {
        this.category = category;
        return this;
    }

    public MetricDefinition withUnits(ExUnoUnit unit) {
        this.unit = unit;
        return this;
    }

    public MetricDefinition withTags(String tags) {
        this.tags = tags;
        return this;
    }

    public MetricDefinition withDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public String getType() {
        return id;
    }

    boolean isKey() {
        return key;
    }

    @Override
    public IMetric toMetric(String text) throws InvalidValueException {
        return toMetricOf(text);
    }

    /** Makes a metric of {@code value}; refuses null and a value that does not fit the declared type. */
    IMetric toMetricOf(Object value) throws InvalidValueException {
        boolean fits = switch (valueType) {
            case STRING -> value instanceof String;
            case INTEGER -> value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte;
            case FLOAT -> value instanceof Number;
            case BOOLEAN -> value instanceof Boolean;
        };
        if (!fits) {
            throw new InvalidValueException("Metric '" + id + "' is declared " + typeName() + "; value " + value + " of "
                    + (value == null ? "no class (null)" : value.getClass().getName()) + " does not fit");
        }
        return new ExUnoMetric(id, switch (valueType) {
            case INTEGER -> ((Number) value).longValue();
            case FLOAT -> ((Number) value).doubleValue();
            default -> value;
        });
    }

    private String typeName() {
        return valueType.name().toLowerCase();
    }

    /** One line: id, type, attributes, label and description. */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(id).append(' ').append(typeName());
        if (key) {
            s.append(" key");
        }
        if (property) {
            s.append(" property");
        }
        if (parentReference) {
            s.append(" parent-reference");
        }
        if (unit != null) {
            s.append(" unit=").append(unit);
        }
        if (category != null) {
            s.append(" category=").append(category);
        }
        if (tags != null) {
            s.append(" tags=").append(tags);
        }
        s.append(" - ").append(label);
        return description == null ? s.toString() : s.append(": ").append(description).toString();
    }
}
