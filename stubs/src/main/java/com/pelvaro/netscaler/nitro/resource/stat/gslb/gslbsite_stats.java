// Replacement for the NITRO client library: gslbsite_stats resource (called members only).
package com.pelvaro.netscaler.nitro.resource.stat.gslb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Statistics of each gslbsite (GET stat/gslbsite); only the members the collectors call.
 */
public class gslbsite_stats extends base_resource {

	private String sitename;
	private Long sitecurclntconnections;
	private Long sitecursrvrconnections;
	private String siteipstr;
	private Long siterequestbytesrate;
	private Long siterequestsrate;
	private Long siteresponsebytesrate;
	private Long siteresponsesrate;
	private Long sitetotalrequestbytes;
	private Long sitetotalrequests;
	private Long sitetotalresponsebytes;
	private Long sitetotalresponses;

	public Long get_sitecurclntconnections() throws Exception { return this.sitecurclntconnections; }
	public Long get_sitecursrvrconnections() throws Exception { return this.sitecursrvrconnections; }
	public String get_siteipstr() throws Exception { return this.siteipstr; }
	public Long get_siterequestbytesrate() throws Exception { return this.siterequestbytesrate; }
	public Long get_siterequestsrate() throws Exception { return this.siterequestsrate; }
	public Long get_siteresponsebytesrate() throws Exception { return this.siteresponsebytesrate; }
	public Long get_siteresponsesrate() throws Exception { return this.siteresponsesrate; }
	public Long get_sitetotalrequestbytes() throws Exception { return this.sitetotalrequestbytes; }
	public Long get_sitetotalrequests() throws Exception { return this.sitetotalrequests; }
	public Long get_sitetotalresponsebytes() throws Exception { return this.sitetotalresponsebytes; }
	public Long get_sitetotalresponses() throws Exception { return this.sitetotalresponses; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		gslbsite_stats_response result = (gslbsite_stats_response) service.get_payload_formatter().string_to_resource(gslbsite_stats_response.class, response);
		check_reply(service, result);
		return result.gslbsite;
	}

	@Override
	protected String get_object_name() {
		return this.sitename;
	}

	public static gslbsite_stats[] get(nitro_service service) throws Exception {
		gslbsite_stats obj = new gslbsite_stats();
		return (gslbsite_stats[]) obj.get_resources(service);
	}
}

class gslbsite_stats_response extends base_response {
	public gslbsite_stats[] gslbsite = new gslbsite_stats[0];
}
