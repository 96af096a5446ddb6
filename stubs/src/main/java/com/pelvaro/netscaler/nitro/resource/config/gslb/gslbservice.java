// Replacement for the NITRO client library: gslbservice resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.gslb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Configured gslbservice objects (GET config/gslbservice); only the members the collectors call.
 */
public class gslbservice extends base_resource {

	/**
	 * Unlike the NITRO library, which also gives the settable properties set_ methods, this stub
	 * has no setters, so these fields can only be filled from the JSON of a GET reply.
	 */
	private String cnameentry;
	private String gslb;
	private String ipaddress;
	private Long maxaaausers;
	private Long maxbandwidth;
	private Long maxclient;
	private Long monthreshold;
	private Integer port;
	private String publicip;
	private Long publicport;
	private String servername;
	private String servicename;
	private String servicetype;
	private String sitename;
	private String sitepersistence;
	private String state;
	private String svreffgslbstate;

	public String get_cnameentry() throws Exception { return this.cnameentry; }
	public String get_gslb() throws Exception { return this.gslb; }
	public String get_ipaddress() throws Exception { return this.ipaddress; }
	public Long get_maxaaausers() throws Exception { return this.maxaaausers; }
	public Long get_maxbandwidth() throws Exception { return this.maxbandwidth; }
	public Long get_maxclient() throws Exception { return this.maxclient; }
	public Long get_monthreshold() throws Exception { return this.monthreshold; }
	public Integer get_port() throws Exception { return this.port; }
	public String get_publicip() throws Exception { return this.publicip; }
	public Long get_publicport() throws Exception { return this.publicport; }
	public String get_servername() throws Exception { return this.servername; }
	public String get_servicename() throws Exception { return this.servicename; }
	public String get_servicetype() throws Exception { return this.servicetype; }
	public String get_sitename() throws Exception { return this.sitename; }
	public String get_sitepersistence() throws Exception { return this.sitepersistence; }
	public String get_state() throws Exception { return this.state; }
	public String get_svreffgslbstate() throws Exception { return this.svreffgslbstate; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		gslbservice_response result = (gslbservice_response) service.get_payload_formatter().string_to_resource(gslbservice_response.class, response);
		check_reply(service, result);
		return result.gslbservice;
	}

	@Override
	protected String get_object_name() {
		return this.servicename;
	}

	public static gslbservice[] get(nitro_service service) throws Exception {
		gslbservice obj = new gslbservice();
		return (gslbservice[]) obj.get_resources(service);
	}
}

class gslbservice_response extends base_response {
	public gslbservice[] gslbservice = new gslbservice[0];
}
