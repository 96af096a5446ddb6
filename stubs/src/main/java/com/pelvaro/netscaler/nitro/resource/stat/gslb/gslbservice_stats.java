// Replacement for the NITRO client library: gslbservice_stats resource (called members only).
package com.pelvaro.netscaler.nitro.resource.stat.gslb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Statistics of each gslbservice (GET stat/gslbservice); only the members the collectors call.
 */
public class gslbservice_stats extends base_resource {

	private String servicename;
	private Long curclntconnections;
	private Long curload;
	private Long cursrvrconnections;
	private Long establishedconn;
	private String primaryipaddress;
	private Integer primaryport;
	private Long requestbytesrate;
	private Long requestsrate;
	private Long responsebytesrate;
	private Long responsesrate;
	private Long totalrequestbytes;
	private Long totalrequests;
	private Long totalresponsebytes;
	private Long totalresponses;
	private Long vsvrservicehits;
	private Long vsvrservicehitsrate;

	public Long get_curclntconnections() throws Exception { return this.curclntconnections; }
	public Long get_curload() throws Exception { return this.curload; }
	public Long get_cursrvrconnections() throws Exception { return this.cursrvrconnections; }
	public Long get_establishedconn() throws Exception { return this.establishedconn; }
	public String get_primaryipaddress() throws Exception { return this.primaryipaddress; }
	public Integer get_primaryport() throws Exception { return this.primaryport; }
	public Long get_requestbytesrate() throws Exception { return this.requestbytesrate; }
	public Long get_requestsrate() throws Exception { return this.requestsrate; }
	public Long get_responsebytesrate() throws Exception { return this.responsebytesrate; }
	public Long get_responsesrate() throws Exception { return this.responsesrate; }
	public Long get_totalrequestbytes() throws Exception { return this.totalrequestbytes; }
	public Long get_totalrequests() throws Exception { return this.totalrequests; }
	public Long get_totalresponsebytes() throws Exception { return this.totalresponsebytes; }
	public Long get_totalresponses() throws Exception { return this.totalresponses; }
	public Long get_vsvrservicehits() throws Exception { return this.vsvrservicehits; }
	public Long get_vsvrservicehitsrate() throws Exception { return this.vsvrservicehitsrate; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		gslbservice_stats_response result = (gslbservice_stats_response) service.get_payload_formatter().string_to_resource(gslbservice_stats_response.class, response);
		check_reply(service, result);
		return result.gslbservice;
	}

	@Override
	protected String get_object_name() {
		return this.servicename;
	}

	public static gslbservice_stats[] get(nitro_service service) throws Exception {
		gslbservice_stats obj = new gslbservice_stats();
		return (gslbservice_stats[]) obj.get_resources(service);
	}
}

class gslbservice_stats_response extends base_response {
	public gslbservice_stats[] gslbservice = new gslbservice_stats[0];
}
