// Replacement for the NITRO client library: nshardware resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.ns;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * The appliance-wide nshardware object (GET config/nshardware); only the members the collectors call.
 */
public class nshardware extends base_resource {

	private Long cpufrequncy;
	private Long hostid;
	private String hwdescription;
	private String serialno;

	public Long get_cpufrequncy() throws Exception { return this.cpufrequncy; }
	public Long get_hostid() throws Exception { return this.hostid; }
	public String get_hwdescription() throws Exception { return this.hwdescription; }
	public String get_serialno() throws Exception { return this.serialno; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		nshardware_response result = (nshardware_response) service.get_payload_formatter().string_to_resource(nshardware_response.class, response);
		check_reply(service, result);
		// The reply holds a single object, wrapped here in a one-element array.
		return new nshardware[] { result.nshardware };
	}

	@Override
	protected String get_object_name() {
		return null;
	}

	public static nshardware get(nitro_service service) throws Exception {
		nshardware obj = new nshardware();
		nshardware[] response = (nshardware[]) obj.get_resources(service);
		return response[0];
	}
}

class nshardware_response extends base_response {
	public nshardware nshardware;
}
