// Replacement for the NITRO client library: icapolicy_icaglobal_binding resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.ica;

import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * A binding of one ica policy (name) to a global ica bind point (boundto), as filled from a reply
 * (GET config/icapolicy_icaglobal_binding/{name}). Read-only: the fields have getters only.
 */
public class icapolicy_icaglobal_binding extends base_resource {

	private String name;
	private String boundto;
	private Long priority;
	private String gotopriorityexpression;
	private Long activepolicy;

	public String get_name() throws Exception { return this.name; }
	public String get_boundto() throws Exception { return this.boundto; }
	public Long get_priority() throws Exception { return this.priority; }
	public String get_gotopriorityexpression() throws Exception { return this.gotopriorityexpression; }
	public Long get_activepolicy() throws Exception { return this.activepolicy; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		icapolicy_icaglobal_binding_response result = (icapolicy_icaglobal_binding_response) service.get_payload_formatter().string_to_resource(icapolicy_icaglobal_binding_response.class, response);
		if (result.errorcode != 0) {
			if (result.errorcode == 444)
				service.clear_session();
			if (result.severity == null)
				throw new nitro_exception(result.message, result.errorcode);
			else if (result.severity.equals("ERROR"))
				throw new nitro_exception(result.message, result.errorcode);
		}
		return result.icapolicy_icaglobal_binding;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static icapolicy_icaglobal_binding[] get(nitro_service service, String name) throws Exception {
		icapolicy_icaglobal_binding obj = new icapolicy_icaglobal_binding();
		obj.name = name;
		return (icapolicy_icaglobal_binding[]) obj.get_resources(service);
	}
}

class icapolicy_icaglobal_binding_response extends base_response {
	public icapolicy_icaglobal_binding[] icapolicy_icaglobal_binding = new icapolicy_icaglobal_binding[0];
}
