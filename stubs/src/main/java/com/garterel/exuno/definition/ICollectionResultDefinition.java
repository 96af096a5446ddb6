// Stand-in for the framework's API: what a collector declares it collects.
package com.garterel.exuno.definition;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;

import java.util.Collection;

/** The resource types and relationships a collector returns. */
public interface ICollectionResultDefinition {
    Collection<ResourceDefinition> getResourceDefinitions();

    Collection<RelationshipDefinition> getRelationshipDefinitions();

    /** Makes a relationship; refuses a pair of types that no relationship definition declares. */
    IRelationship toRelationship(IResource parent, IResource child) throws ExUnoException;
}
