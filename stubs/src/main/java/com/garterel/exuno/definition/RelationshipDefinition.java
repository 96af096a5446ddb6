// Stand-in for the framework's API: a declared parent-child pair of resource types.
package com.garterel.exuno.definition;

/** Declares that resources of {@code parentType} may be parents of {@code childType}. */
public class RelationshipDefinition {
    private final String parentType;
    private final String childType;

    public RelationshipDefinition(String parentType, String childType) {
        this.parentType = parentType;
        this.childType = childType;
    }

    @Override
    public String toString() {
        return parentType + " -> " + childType;
    }
}
