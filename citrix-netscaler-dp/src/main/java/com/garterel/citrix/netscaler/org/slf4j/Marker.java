package com.garterel.citrix.netscaler.org.slf4j;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Markers are named objects used to enrich log statements. Conforming logging
 * systems, are expected to use this information in an application dependent
 * fashion.
 * 
 * <p>
 * For example, markers can contain the name of flow within a system or simply
 * denote a "serious" or "fatal" failure.
 * 
 * <p>
 * The SLF4J API does not claim to fully define what it means by "serious" or
 * "fatal" failure. Leaving this open to each system or application promotes
 * flexibility. In particular, different appenders can behave differently
 * depending on whether the log request is serious or not.
 * 
 */
public interface Marker extends Serializable {
	/**
	 * Special name matching any marker, including none, as opposed to the next constant, which
	 * requires a marker to be present.
	 */
	static final public String ANY_MARKER = "*";

	/**
	 * Special name matching any marker as long as one is present; a statement without a marker
	 * does not match.
	 */
	static final public String ANY_NON_NULL_MARKER = "+";

	/**
	 * Get the name of this Marker.
	 * 
	 * @return name of marker
	 */
	public String getName();

	/**
	 * Add a reference
	 */
	public void add(Marker reference);

	/**
	 * Remove a marker reference.
	 * 
	 * @return true if reference could be found
	 */
	public boolean remove(Marker reference);


	/**
   *
   * Does this marker have any references?
   *
   * @return whether this marker has one or more references
   */
  public boolean hasReferences();

	/**
   *
	 * Does this marker have any references?
   *
   * @return whether this marker has one or more references
	 * @deprecated Use hasReferences instead
	 */
	@Deprecated
  public boolean hasChildren();

	/**
	 * Returns an Iterator which can be used to iterate over the references of
	 * this marker. An empty iterator is returned in case the marker has no
	 * references.
	 * 
	 * @return Iterator over the references of this marker
	 */
	public Iterator<Marker> iterator();

	/**
	 * Does this marker contain a reference to the 'other' marker? Marker A is
	 * defined to contain marker B, if A == B, or if B is referenced by A, or if
	 * A references a marker which contains marker B. In other words, the 'contains'
   * relation is reflexive and transitive.
	 * 
	 * @param other
	 *            The marker to test for inclusion.
   * @return whether this marker contains the other marker
	 */
	public boolean contains(Marker other);

	/**
	 * Does this marker contain a reference to a marker with name, 'name'?
	 * 
	 * @return true if this marker contains a marker called 'name'
   * @see #contains(Marker)
	 */
	public boolean contains(String name);

	/**
	 * Markers must override this equals method.
	 * 
	 * @return true if this marker 'equals' marker o, false otherwise
   * @see Object#equals(Object)
	 */
	public boolean equals(Object o);
  
	// we expect derived classes to override this method
	public int hashCode();
}
