// Replacement for the NITRO client library: service_stats resource (called members only).
package com.pelvaro.netscaler.nitro.resource.stat.basic;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Statistics of each service (GET stat/service); only the members the collectors call.
 */
public class service_stats extends base_resource {

	private String name;
	private Long activetransactions;
	private Long avgsvrttfb;
	private Long curclntconnections;
	private Long curload;
	private Long curreusepool;
	private Long cursrvrconnections;
	private String primaryipaddress;
	private Integer primaryport;
	private Long requestbytesrate;
	private Long requestsrate;
	private Long responsebytesrate;
	private Long responsesrate;
	private Long surgecount;
	private Long svrestablishedconn;
	private Long throughput;
	private Long totalrequestbytes;
	private Long totalrequests;
	private Long totalresponsebytes;
	private Long totalresponses;
	private Long vsvrservicehits;
	private Long vsvrservicehitsrate;

	public Long get_activetransactions() throws Exception { return this.activetransactions; }
	public Long get_avgsvrttfb() throws Exception { return this.avgsvrttfb; }
	public Long get_curclntconnections() throws Exception { return this.curclntconnections; }
	public Long get_curload() throws Exception { return this.curload; }
	public Long get_curreusepool() throws Exception { return this.curreusepool; }
	public Long get_cursrvrconnections() throws Exception { return this.cursrvrconnections; }
	public String get_primaryipaddress() throws Exception { return this.primaryipaddress; }
	public Integer get_primaryport() throws Exception { return this.primaryport; }
	public Long get_requestbytesrate() throws Exception { return this.requestbytesrate; }
	public Long get_requestsrate() throws Exception { return this.requestsrate; }
	public Long get_responsebytesrate() throws Exception { return this.responsebytesrate; }
	public Long get_responsesrate() throws Exception { return this.responsesrate; }
	public Long get_surgecount() throws Exception { return this.surgecount; }
	public Long get_svrestablishedconn() throws Exception { return this.svrestablishedconn; }
	public Long get_throughput() throws Exception { return this.throughput; }
	public Long get_totalrequestbytes() throws Exception { return this.totalrequestbytes; }
	public Long get_totalrequests() throws Exception { return this.totalrequests; }
	public Long get_totalresponsebytes() throws Exception { return this.totalresponsebytes; }
	public Long get_totalresponses() throws Exception { return this.totalresponses; }
	public Long get_vsvrservicehits() throws Exception { return this.vsvrservicehits; }
	public Long get_vsvrservicehitsrate() throws Exception { return this.vsvrservicehitsrate; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		service_stats_response result = (service_stats_response) service.get_payload_formatter().string_to_resource(service_stats_response.class, response);
		check_reply(service, result);
		return result.service;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static service_stats[] get(nitro_service service) throws Exception {
		service_stats obj = new service_stats();
		return (service_stats[]) obj.get_resources(service);
	}
}

class service_stats_response extends base_response {
	public service_stats[] service = new service_stats[0];
}
