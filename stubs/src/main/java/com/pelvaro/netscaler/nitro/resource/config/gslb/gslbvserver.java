// Replacement for the NITRO client library: gslbvserver resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.gslb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Configured gslbvserver objects (GET config/gslbvserver); only the members the collectors call.
 */
public class gslbvserver extends base_resource {

	private String appflowlog;
	private String backuplbmethod;
	private String considereffectivestate;
	private String curstate;
	private String disableprimaryondown;
	private String dnsrecordtype;
	private String dynamicweight;
	private String edr;
	private Long health;
	private String iscname;
	private String lbmethod;
	private Long lbrrreason;
	private String mir;
	private String name;
	private String persistencetype;
	private String servicetype;
	private String sitepersistence;
	private String somethod;
	private String sopersistence;
	private String state;
	private Long totalservices;

	public String get_appflowlog() throws Exception { return this.appflowlog; }
	public String get_backuplbmethod() throws Exception { return this.backuplbmethod; }
	public String get_considereffectivestate() throws Exception { return this.considereffectivestate; }
	public String get_curstate() throws Exception { return this.curstate; }
	public String get_disableprimaryondown() throws Exception { return this.disableprimaryondown; }
	public String get_dnsrecordtype() throws Exception { return this.dnsrecordtype; }
	public String get_dynamicweight() throws Exception { return this.dynamicweight; }
	public String get_edr() throws Exception { return this.edr; }
	public Long get_health() throws Exception { return this.health; }
	public String get_iscname() throws Exception { return this.iscname; }
	public String get_lbmethod() throws Exception { return this.lbmethod; }
	public Long get_lbrrreason() throws Exception { return this.lbrrreason; }
	public String get_mir() throws Exception { return this.mir; }
	public String get_name() throws Exception { return this.name; }
	public String get_persistencetype() throws Exception { return this.persistencetype; }
	public String get_servicetype() throws Exception { return this.servicetype; }
	public String get_sitepersistence() throws Exception { return this.sitepersistence; }
	public String get_somethod() throws Exception { return this.somethod; }
	public String get_sopersistence() throws Exception { return this.sopersistence; }
	public String get_state() throws Exception { return this.state; }
	public Long get_totalservices() throws Exception { return this.totalservices; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		gslbvserver_response result = (gslbvserver_response) service.get_payload_formatter().string_to_resource(gslbvserver_response.class, response);
		check_reply(service, result);
		return result.gslbvserver;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static gslbvserver[] get(nitro_service service) throws Exception {
		gslbvserver obj = new gslbvserver();
		return (gslbvserver[]) obj.get_resources(service);
	}
}

class gslbvserver_response extends base_response {
	public gslbvserver[] gslbvserver = new gslbvserver[0];
}
