// Stand-in for the framework's API: a metric value.
package com.garterel.exuno.result;

/** A metric made by a metric definition, holding a value of its declared type. */
public class ExUnoMetric implements IMetric {
    private final String id;
    private final Object value;

    public ExUnoMetric(String id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getStringValue() {
        if (value instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) {
            return Long.toString(d.longValue());
        }
        return String.valueOf(value);
    }
}
