// Replacement for the NITRO client library: gslbsite resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.gslb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Configured gslbsite objects (GET config/gslbsite); only the members the collectors call.
 */
public class gslbsite extends base_resource {

	/**
	 * Unlike the NITRO library, which also gives the settable properties set_ methods, this stub
	 * has no setters, so these fields can only be filled from the JSON of a GET reply.
	 */
	private String clip;
	private String metricexchange;
	private String nwmetricexchange;
	private String parentsite;
	private String persistencemepstatus;
	private String publicclip;
	private String publicip;
	private String sessionexchange;
	private String siteipaddress;
	private String sitename;
	private String sitetype;
	private String status;
	private String triggermonitor;

	public String get_clip() throws Exception { return this.clip; }
	public String get_metricexchange() throws Exception { return this.metricexchange; }
	public String get_nwmetricexchange() throws Exception { return this.nwmetricexchange; }
	public String get_parentsite() throws Exception { return this.parentsite; }
	public String get_persistencemepstatus() throws Exception { return this.persistencemepstatus; }
	public String get_publicclip() throws Exception { return this.publicclip; }
	public String get_publicip() throws Exception { return this.publicip; }
	public String get_sessionexchange() throws Exception { return this.sessionexchange; }
	public String get_siteipaddress() throws Exception { return this.siteipaddress; }
	public String get_sitename() throws Exception { return this.sitename; }
	public String get_sitetype() throws Exception { return this.sitetype; }
	public String get_status() throws Exception { return this.status; }
	public String get_triggermonitor() throws Exception { return this.triggermonitor; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		gslbsite_response result = (gslbsite_response) service.get_payload_formatter().string_to_resource(gslbsite_response.class, response);
		check_reply(service, result);
		return result.gslbsite;
	}

	@Override
	protected String get_object_name() {
		return this.sitename;
	}

	public static gslbsite[] get(nitro_service service) throws Exception {
		gslbsite obj = new gslbsite();
		return (gslbsite[]) obj.get_resources(service);
	}
}

class gslbsite_response extends base_response {
	public gslbsite[] gslbsite = new gslbsite[0];
}
