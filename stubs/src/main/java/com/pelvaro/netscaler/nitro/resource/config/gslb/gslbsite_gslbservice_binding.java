// Replacement for the NITRO client library: gslbsite_gslbservice_binding resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.gslb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * The gslbservices bound to one gslbsite (GET config/gslbsite_gslbservice_binding/{sitename}); only the members the collectors call.
 */
public class gslbsite_gslbservice_binding extends base_resource {

	private String sitename;
	private String ipaddress;
	private Integer port;

	public String get_ipaddress() throws Exception { return this.ipaddress; }
	public Integer get_port() throws Exception { return this.port; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		gslbsite_gslbservice_binding_response result = (gslbsite_gslbservice_binding_response) service.get_payload_formatter().string_to_resource(gslbsite_gslbservice_binding_response.class, response);
		check_reply(service, result);
		return result.gslbsite_gslbservice_binding;
	}

	@Override
	protected String get_object_name() {
		return this.sitename;
	}

	public static gslbsite_gslbservice_binding[] get(nitro_service service, String sitename) throws Exception {
		gslbsite_gslbservice_binding obj = new gslbsite_gslbservice_binding();
		obj.sitename = sitename;
		return (gslbsite_gslbservice_binding[]) obj.get_resources(service);
	}
}

class gslbsite_gslbservice_binding_response extends base_response {
	public gslbsite_gslbservice_binding[] gslbsite_gslbservice_binding = new gslbsite_gslbservice_binding[0];
}
