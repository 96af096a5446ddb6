// Replacement for the NITRO client library: nsversion resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.ns;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * The appliance-wide nsversion object (GET config/nsversion); only the members the collectors call.
 */
public class nsversion extends base_resource {

	private String version;

	public String get_version() throws Exception { return this.version; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		nsversion_response result = (nsversion_response) service.get_payload_formatter().string_to_resource(nsversion_response.class, response);
		check_reply(service, result);
		// The reply holds a single object, wrapped here in a one-element array.
		return new nsversion[] { result.nsversion };
	}

	@Override
	protected String get_object_name() {
		return null;
	}

	public static nsversion get(nitro_service service) throws Exception {
		nsversion obj = new nsversion();
		nsversion[] response = (nsversion[]) obj.get_resources(service);
		return response[0];
	}
}

class nsversion_response extends base_response {
	public nsversion nsversion;
}
