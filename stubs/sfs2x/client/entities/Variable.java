// Replaces the SmartFox client library (written from the client's calls): a user or room variable.
package sfs2x.client.entities;

import java.util.HashMap;
import java.util.Map;

/** Integers come back boxed through Integer.valueOf, so small values are identical objects. */
public class Variable {

    private final String name;
    private final Object value;

    public Variable(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /** The variables of a user or room, from the name-to-value map the server sent. */
    static Map<String, Variable> of(Map<String, Object> values) {
        Map<String, Variable> variables = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            variables.put(entry.getKey(), new Variable(entry.getKey(), entry.getValue()));
        }
        return variables;
    }

    public String getName() {
        return name;
    }

    public Integer getIntValue() {
        return value == null ? null : Integer.valueOf(((Number) value).intValue());
    }

    public String getStringValue() {
        return (String) value;
    }

    public Double getDoubleValue() {
        return value == null ? null : Double.valueOf(((Number) value).doubleValue());
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
