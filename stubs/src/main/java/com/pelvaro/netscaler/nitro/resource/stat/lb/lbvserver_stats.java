// Replacement for the NITRO client library: lbvserver_stats resource (called members only).
package com.pelvaro.netscaler.nitro.resource.stat.lb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Statistics of each lbvserver (GET stat/lbvserver); only the members the collectors call.
 */
public class lbvserver_stats extends base_resource {

	private String name;
	private Long actsvcs;
	private Long curclntconnections;
	private Long cursrvrconnections;
	private Long deferredreq;
	private Long deferredreqrate;
	private Long establishedconn;
	private Long hitsrate;
	private Long inactsvcs;
	private Long invalidrequestresponse;
	private Long invalidrequestresponsedropped;
	private Long labelledconn;
	private Long pktsrecvdrate;
	private Long pktssentrate;
	private String primaryipaddress;
	private Integer primaryport;
	private Long pushlabel;
	private Long requestbytesrate;
	private Long requestsrate;
	private Long responsebytesrate;
	private Long responsesrate;
	private Long sothreshold;
	private Long surgecount;
	private Long svcsurgecount;
	private Long totalpktsrecvd;
	private Long totalpktssent;
	private Long totalrequestbytes;
	private Long totalrequests;
	private Long totalresponsebytes;
	private Long totalresponses;
	private Long tothits;
	private Long totspillovers;
	private Long totvserverdownbackuphits;
	private Long vslbhealth;
	private Long vsvrsurgecount;

	public Long get_actsvcs() throws Exception { return this.actsvcs; }
	public Long get_curclntconnections() throws Exception { return this.curclntconnections; }
	public Long get_cursrvrconnections() throws Exception { return this.cursrvrconnections; }
	public Long get_deferredreq() throws Exception { return this.deferredreq; }
	public Long get_deferredreqrate() throws Exception { return this.deferredreqrate; }
	public Long get_establishedconn() throws Exception { return this.establishedconn; }
	public Long get_hitsrate() throws Exception { return this.hitsrate; }
	public Long get_inactsvcs() throws Exception { return this.inactsvcs; }
	public Long get_invalidrequestresponse() throws Exception { return this.invalidrequestresponse; }
	public Long get_invalidrequestresponsedropped() throws Exception { return this.invalidrequestresponsedropped; }
	public Long get_labelledconn() throws Exception { return this.labelledconn; }
	public Long get_pktsrecvdrate() throws Exception { return this.pktsrecvdrate; }
	public Long get_pktssentrate() throws Exception { return this.pktssentrate; }
	public String get_primaryipaddress() throws Exception { return this.primaryipaddress; }
	public Integer get_primaryport() throws Exception { return this.primaryport; }
	public Long get_pushlabel() throws Exception { return this.pushlabel; }
	public Long get_requestbytesrate() throws Exception { return this.requestbytesrate; }
	public Long get_requestsrate() throws Exception { return this.requestsrate; }
	public Long get_responsebytesrate() throws Exception { return this.responsebytesrate; }
	public Long get_responsesrate() throws Exception { return this.responsesrate; }
	public Long get_sothreshold() throws Exception { return this.sothreshold; }
	public Long get_surgecount() throws Exception { return this.surgecount; }
	public Long get_svcsurgecount() throws Exception { return this.svcsurgecount; }
	public Long get_totalpktsrecvd() throws Exception { return this.totalpktsrecvd; }
	public Long get_totalpktssent() throws Exception { return this.totalpktssent; }
	public Long get_totalrequestbytes() throws Exception { return this.totalrequestbytes; }
	public Long get_totalrequests() throws Exception { return this.totalrequests; }
	public Long get_totalresponsebytes() throws Exception { return this.totalresponsebytes; }
	public Long get_totalresponses() throws Exception { return this.totalresponses; }
	public Long get_tothits() throws Exception { return this.tothits; }
	public Long get_totspillovers() throws Exception { return this.totspillovers; }
	public Long get_totvserverdownbackuphits() throws Exception { return this.totvserverdownbackuphits; }
	public Long get_vslbhealth() throws Exception { return this.vslbhealth; }
	public Long get_vsvrsurgecount() throws Exception { return this.vsvrsurgecount; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		lbvserver_stats_response result = (lbvserver_stats_response) service.get_payload_formatter().string_to_resource(lbvserver_stats_response.class, response);
		check_reply(service, result);
		return result.lbvserver;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static lbvserver_stats[] get(nitro_service service) throws Exception {
		lbvserver_stats obj = new lbvserver_stats();
		return (lbvserver_stats[]) obj.get_resources(service);
	}
}

class lbvserver_stats_response extends base_response {
	public lbvserver_stats[] lbvserver = new lbvserver_stats[0];
}
