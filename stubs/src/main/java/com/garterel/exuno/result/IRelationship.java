// Stand-in for the framework's API: a parent-child relationship between resources.
package com.garterel.exuno.result;

/** A parent resource and one of its children. */
public interface IRelationship {
    IResource getParent();

    IResource getChild();
}
