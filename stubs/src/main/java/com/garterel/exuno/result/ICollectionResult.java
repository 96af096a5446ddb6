// Stand-in for the framework's API: what a collection returns.
package com.garterel.exuno.result;

import java.util.Collection;

/** The resources and relationships of one collection. */
public interface ICollectionResult {
    Collection<IResource> getResources();

    Collection<IRelationship> getRelationships();
}
