// Replacement for the NITRO client library: servicegroup_stats resource (called members only).
package com.pelvaro.netscaler.nitro.resource.stat.basic;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Statistics of each servicegroup (GET stat/servicegroup); only the members the collectors call.
 */
public class servicegroup_stats extends base_resource {

	private String servicegroupname;
	private String servicetype;
	private String state;

	public String get_servicegroupname() throws Exception { return this.servicegroupname; }
	public String get_servicetype() throws Exception { return this.servicetype; }
	public String get_state() throws Exception { return this.state; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		servicegroup_stats_response result = (servicegroup_stats_response) service.get_payload_formatter().string_to_resource(servicegroup_stats_response.class, response);
		check_reply(service, result);
		return result.servicegroup;
	}

	@Override
	protected String get_object_name() {
		return this.servicegroupname;
	}

	public static servicegroup_stats[] get(nitro_service service) throws Exception {
		servicegroup_stats obj = new servicegroup_stats();
		return (servicegroup_stats[]) obj.get_resources(service);
	}
}

class servicegroup_stats_response extends base_response {
	public servicegroup_stats[] servicegroup = new servicegroup_stats[0];
}
