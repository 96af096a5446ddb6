// Replacement for the NITRO client library: lbvserver_service_binding resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.lb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * The services bound to one lbvserver (GET config/lbvserver_service_binding/{name}); only the members the collectors call.
 */
public class lbvserver_service_binding extends base_resource {

	private String name;
	private String servicename;

	public String get_servicename() throws Exception { return this.servicename; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		lbvserver_service_binding_response result = (lbvserver_service_binding_response) service.get_payload_formatter().string_to_resource(lbvserver_service_binding_response.class, response);
		check_reply(service, result);
		return result.lbvserver_service_binding;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static lbvserver_service_binding[] get(nitro_service service, String name) throws Exception {
		lbvserver_service_binding obj = new lbvserver_service_binding();
		obj.name = name;
		return (lbvserver_service_binding[]) obj.get_resources(service);
	}
}

class lbvserver_service_binding_response extends base_response {
	public lbvserver_service_binding[] lbvserver_service_binding = new lbvserver_service_binding[0];
}
