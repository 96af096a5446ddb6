// Stand-in for the framework's API: what a collection returns.
package com.garterel.exuno.result;

import java.util.Collection;
import java.util.List;

/** The resources and relationships of one collection. */
public class ExUnoCollectionResult implements ICollectionResult {
    private final Collection<IResource> resources;
    private final Collection<IRelationship> relationships;

    public ExUnoCollectionResult(Collection<IResource> resources, Collection<IRelationship> relationships) {
        this.resources = List.copyOf(resources);
        this.relationships = List.copyOf(relationships);
    }

    @Override
    public Collection<IResource> getResources() {
        return resources;
    }

    @Override
    public Collection<IRelationship> getRelationships() {
        return relationships;
    }
}
