// Replacement for the NITRO client library: gslbvserver_gslbservice_binding resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.gslb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * The gslbservices bound to one gslbvserver (GET config/gslbvserver_gslbservice_binding/{name}); only the members the collectors call.
 */
public class gslbvserver_gslbservice_binding extends base_resource {

	private String name;
	private String ipaddress;
	private Integer port;

	public String get_ipaddress() throws Exception { return this.ipaddress; }
	public Integer get_port() throws Exception { return this.port; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		gslbvserver_gslbservice_binding_response result = (gslbvserver_gslbservice_binding_response) service.get_payload_formatter().string_to_resource(gslbvserver_gslbservice_binding_response.class, response);
		check_reply(service, result);
		return result.gslbvserver_gslbservice_binding;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static gslbvserver_gslbservice_binding[] get(nitro_service service, String name) throws Exception {
		gslbvserver_gslbservice_binding obj = new gslbvserver_gslbservice_binding();
		obj.name = name;
		return (gslbvserver_gslbservice_binding[]) obj.get_resources(service);
	}
}

class gslbvserver_gslbservice_binding_response extends base_response {
	public gslbvserver_gslbservice_binding[] gslbvserver_gslbservice_binding = new gslbvserver_gslbservice_binding[0];
}
