// Stand-in for the framework's API: definition helpers.
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.result.ExUnoRelationship;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;

import java.util.Map;

/** Static helpers shared by the definitions. */
public final class ExUnoDefinition {
    private ExUnoDefinition() {
    }

    /** Makes a relationship without checking it against any relationship definition. */
    public static IRelationship toRelationship(IResource parent, IResource child) throws InvalidValueException {
        if (parent == null || child == null) {
            throw new InvalidValueException("A relationship needs a parent and a child, got " + parent + " and " + child);
        }
        return new ExUnoRelationship(parent, child);
    }

    /** Puts {@code value} under {@code key}; refuses a key already held. */
    static <V> void putNew(Map<String, V> map, String key, V value, String what) throws DuplicateEntryException {
        if (map.putIfAbsent(key, value) != null) {
            throw new DuplicateEntryException("Duplicate " + what + ": '" + key + "'");
        }
    }
}
