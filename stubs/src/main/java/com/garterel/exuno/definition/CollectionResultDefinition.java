// Stand-in for the framework's API: what a collector declares it collects.
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Resource definitions by type and relationship definitions by (parent, child) pair. */
public class CollectionResultDefinition implements ICollectionResultDefinition {
    private final Map<String, ResourceDefinition> resources = new LinkedHashMap<>();
    private final Map<String, RelationshipDefinition> relationships = new LinkedHashMap<>();

    /** Adds a resource definition; refuses a type already held. */
    public CollectionResultDefinition withResourceDefinition(ResourceDefinition definition) throws DuplicateEntryException {
        ExUnoDefinition.putNew(resources, definition.getType(), definition, "resource type");
        return this;
    }

    /** Adds a relationship definition; refuses a (parent, child) pair already held. */
    public CollectionResultDefinition withRelationshipDefinition(RelationshipDefinition definition) throws DuplicateEntryException {
        ExUnoDefinition.putNew(relationships, definition.toString(), definition, "relationship");
        return this;
    }

    @Override
    public Collection<ResourceDefinition> getResourceDefinitions() {
        return Collections.unmodifiableCollection(resources.values());
    }

    @Override
    public Collection<RelationshipDefinition> getRelationshipDefinitions() {
        return Collections.unmodifiableCollection(relationships.values());
    }

    @Override
    public IRelationship toRelationship(IResource parent, IResource child) throws ExUnoException {
        if (parent != null && child != null) {
            String pair = new RelationshipDefinition(parent.getType(), child.getType()).toString();
            if (!relationships.containsKey(pair)) {
                throw new ExUnoException("No relationship definition declares " + pair);
            }
        }
        return ExUnoDefinition.toRelationship(parent, child);
    }
}
