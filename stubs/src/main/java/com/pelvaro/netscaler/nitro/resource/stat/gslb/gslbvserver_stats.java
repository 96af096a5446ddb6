// Replacement for the NITRO client library: gslbvserver_stats resource (called members only).
package com.pelvaro.netscaler.nitro.resource.stat.gslb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Statistics of each gslbvserver (GET stat/gslbvserver); only the members the collectors call.
 */
public class gslbvserver_stats extends base_resource {

	private Long actsvcs;
	private Long curclntconnections;
	private Long cursrvrconnections;
	private Long establishedconn;
	private Long hitsrate;
	private Long inactsvcs;
	private String name;
	private Long requestbytesrate;
	private Long requestsrate;
	private Long responsebytesrate;
	private Long responsesrate;
	private Long sothreshold;
	private Long totalrequestbytes;
	private Long totalrequests;
	private Long totalresponsebytes;
	private Long totalresponses;
	private Long tothits;
	private Long totspillovers;
	private Long totvserverdownbackuphits;

	public Long get_actsvcs() throws Exception { return this.actsvcs; }
	public Long get_curclntconnections() throws Exception { return this.curclntconnections; }
	public Long get_cursrvrconnections() throws Exception { return this.cursrvrconnections; }
	public Long get_establishedconn() throws Exception { return this.establishedconn; }
	public Long get_hitsrate() throws Exception { return this.hitsrate; }
	public Long get_inactsvcs() throws Exception { return this.inactsvcs; }
	public String get_name() throws Exception { return this.name; }
	public Long get_requestbytesrate() throws Exception { return this.requestbytesrate; }
	public Long get_requestsrate() throws Exception { return this.requestsrate; }
	public Long get_responsebytesrate() throws Exception { return this.responsebytesrate; }
	public Long get_responsesrate() throws Exception { return this.responsesrate; }
	public Long get_sothreshold() throws Exception { return this.sothreshold; }
	public Long get_totalrequestbytes() throws Exception { return this.totalrequestbytes; }
	public Long get_totalrequests() throws Exception { return this.totalrequests; }
	public Long get_totalresponsebytes() throws Exception { return this.totalresponsebytes; }
	public Long get_totalresponses() throws Exception { return this.totalresponses; }
	public Long get_tothits() throws Exception { return this.tothits; }
	public Long get_totspillovers() throws Exception { return this.totspillovers; }
	public Long get_totvserverdownbackuphits() throws Exception { return this.totvserverdownbackuphits; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		gslbvserver_stats_response result = (gslbvserver_stats_response) service.get_payload_formatter().string_to_resource(gslbvserver_stats_response.class, response);
		check_reply(service, result);
		return result.gslbvserver;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static gslbvserver_stats[] get(nitro_service service) throws Exception {
		gslbvserver_stats obj = new gslbvserver_stats();
		return (gslbvserver_stats[]) obj.get_resources(service);
	}
}

class gslbvserver_stats_response extends base_response {
	public gslbvserver_stats[] gslbvserver = new gslbvserver_stats[0];
}
