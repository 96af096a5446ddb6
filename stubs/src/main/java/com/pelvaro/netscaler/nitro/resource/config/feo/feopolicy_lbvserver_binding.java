// Replacement for the NITRO client library: feopolicy_lbvserver_binding, an element of feopolicy_binding (called members only).
package com.pelvaro.netscaler.nitro.resource.config.feo;

/**
 * A binding of one feo policy (name) to a load balancing virtual server (boundto), as filled from a feopolicy_binding reply.
 */
public class feopolicy_lbvserver_binding {

	private String name;
	private String boundto;
	private Long priority;
	private String gotopriorityexpression;

	public String get_boundto() throws Exception { return this.boundto; }
	public Long get_priority() throws Exception { return this.priority; }
	public String get_gotopriorityexpression() throws Exception { return this.gotopriorityexpression; }
}
