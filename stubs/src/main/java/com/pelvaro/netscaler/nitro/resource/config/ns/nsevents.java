// Replacement for the NITRO client library: nsevents resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.ns;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Configured nsevents objects (GET config/nsevents); only the members the collectors call.
 */
public class nsevents extends base_resource {

	private Long devid;
	private String devname;
	private Long eventcode;
	private Long eventno;
	private String text;
	private Long time;

	public Long get_devid() throws Exception { return this.devid; }
	public String get_devname() throws Exception { return this.devname; }
	public Long get_eventcode() throws Exception { return this.eventcode; }
	public Long get_eventno() throws Exception { return this.eventno; }
	public String get_text() throws Exception { return this.text; }
	public Long get_time() throws Exception { return this.time; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		nsevents_response result = (nsevents_response) service.get_payload_formatter().string_to_resource(nsevents_response.class, response);
		check_reply(service, result);
		return result.nsevents;
	}

	@Override
	protected String get_object_name() {
		return null;
	}

	public static nsevents[] get(nitro_service service) throws Exception {
		nsevents obj = new nsevents();
		return (nsevents[]) obj.get_resources(service);
	}
}

class nsevents_response extends base_response {
	public nsevents[] nsevents = new nsevents[0];
}
