// Stand-in for the framework's API: a parent-child relationship between resources.
package com.garterel.exuno.result;

/** A relationship made by a definition's {@code toRelationship}. */
public class ExUnoRelationship implements IRelationship {
    private final IResource parent;
    private final IResource child;

    public ExUnoRelationship(IResource parent, IResource child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public IResource getParent() {
        return parent;
    }

    @Override
    public IResource getChild() {
        return child;
    }
}
