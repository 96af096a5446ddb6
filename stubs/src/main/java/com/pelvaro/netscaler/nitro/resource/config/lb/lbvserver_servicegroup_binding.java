// Replacement for the NITRO client library: lbvserver_servicegroup_binding resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.lb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * The servicegroups bound to one lbvserver (GET config/lbvserver_servicegroup_binding/{name}); only the members the collectors call.
 */
public class lbvserver_servicegroup_binding extends base_resource {

	private String name;
	private String servicegroupname;

	public String get_servicegroupname() throws Exception { return this.servicegroupname; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		lbvserver_servicegroup_binding_response result = (lbvserver_servicegroup_binding_response) service.get_payload_formatter().string_to_resource(lbvserver_servicegroup_binding_response.class, response);
		check_reply(service, result);
		return result.lbvserver_servicegroup_binding;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static lbvserver_servicegroup_binding[] get(nitro_service service, String name) throws Exception {
		lbvserver_servicegroup_binding obj = new lbvserver_servicegroup_binding();
		obj.name = name;
		return (lbvserver_servicegroup_binding[]) obj.get_resources(service);
	}
}

class lbvserver_servicegroup_binding_response extends base_response {
	public lbvserver_servicegroup_binding[] lbvserver_servicegroup_binding = new lbvserver_servicegroup_binding[0];
}
