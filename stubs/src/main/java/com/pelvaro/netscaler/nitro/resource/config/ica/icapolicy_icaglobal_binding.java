// Replacement for the NITRO client library: icapolicy_icaglobal_binding, an element of icapolicy_binding (called members only).
package com.pelvaro.netscaler.nitro.resource.config.ica;

/**
 * A binding of one ica policy (name) to a global ica bind point (boundto), as filled from an icapolicy_binding reply.
 */
public class icapolicy_icaglobal_binding {

	private String name;
	private String boundto;
	private Long priority;
	private String gotopriorityexpression;

	public String get_boundto() throws Exception { return this.boundto; }
	public Long get_priority() throws Exception { return this.priority; }
	public String get_gotopriorityexpression() throws Exception { return this.gotopriorityexpression; }
}
