// Replacement for the NITRO client library: server_gslbservice_binding resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.basic;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * The gslbservices bound to one server (GET config/server_gslbservice_binding/{name}); only the members the collectors call.
 */
public class server_gslbservice_binding extends base_resource {

	/**
	 * The library class also has get_name and set_name; here name has neither, so it is set only
	 * inside get and read only for the request URL.
	 */
	private String name;
	private Integer port;
	private String serviceipaddress;

	public Integer get_port() throws Exception { return this.port; }
	public String get_serviceipaddress() throws Exception { return this.serviceipaddress; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		server_gslbservice_binding_response result = (server_gslbservice_binding_response) service.get_payload_formatter().string_to_resource(server_gslbservice_binding_response.class, response);
		check_reply(service, result);
		return result.server_gslbservice_binding;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static server_gslbservice_binding[] get(nitro_service service, String name) throws Exception {
		server_gslbservice_binding obj = new server_gslbservice_binding();
		obj.name = name;
		return (server_gslbservice_binding[]) obj.get_resources(service);
	}
}

class server_gslbservice_binding_response extends base_response {
	public server_gslbservice_binding[] server_gslbservice_binding = new server_gslbservice_binding[0];
}
