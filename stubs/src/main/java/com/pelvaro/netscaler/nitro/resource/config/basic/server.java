// Replacement for the NITRO client library: server resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.basic;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Configured server objects (GET config/server); only the members the collectors call.
 */
public class server extends base_resource {

	/**
	 * Unlike the NITRO library, which also gives the settable properties set_ methods, this stub
	 * has no setters, so these fields can only be filled from the JSON of a GET reply.
	 */
	private String appflowlog;
	private String autoscale;
	private Long boundtd;
	private String cacheable;
	private String cip;
	private String cipheader;
	private String cka;
	private String cmp;
	private String comment;
	private String customserverid;
	private Long delay;
	private String domain;
	private Boolean domainresolvenow;
	private Integer domainresolveretry;
	private String downstateflush;
	private String graceful;
	private String ipaddress;
	private String ipv6address;
	private Long maxbandwidth;
	private Long maxclient;
	private Long maxreq;
	private Long monthreshold;
	private String name;
	private String newname;
	private String sc;
	private String sp;
	private String state;
	private String tcpb;
	private Long td;
	private String translationip;
	private String translationmask;
	private String usip;

	public String get_appflowlog() throws Exception { return this.appflowlog; }
	public String get_autoscale() throws Exception { return this.autoscale; }
	public Long get_boundtd() throws Exception { return this.boundtd; }
	public String get_cacheable() throws Exception { return this.cacheable; }
	public String get_cip() throws Exception { return this.cip; }
	public String get_cipheader() throws Exception { return this.cipheader; }
	public String get_cka() throws Exception { return this.cka; }
	public String get_cmp() throws Exception { return this.cmp; }
	public String get_comment() throws Exception { return this.comment; }
	public String get_customserverid() throws Exception { return this.customserverid; }
	public Long get_delay() throws Exception { return this.delay; }
	public String get_domain() throws Exception { return this.domain; }
	public Boolean get_domainresolvenow() throws Exception { return this.domainresolvenow; }
	public Integer get_domainresolveretry() throws Exception { return this.domainresolveretry; }
	public String get_downstateflush() throws Exception { return this.downstateflush; }
	public String get_graceful() throws Exception { return this.graceful; }
	public String get_ipaddress() throws Exception { return this.ipaddress; }
	public String get_ipv6address() throws Exception { return this.ipv6address; }
	public Long get_maxbandwidth() throws Exception { return this.maxbandwidth; }
	public Long get_maxclient() throws Exception { return this.maxclient; }
	public Long get_maxreq() throws Exception { return this.maxreq; }
	public Long get_monthreshold() throws Exception { return this.monthreshold; }
	public String get_name() throws Exception { return this.name; }
	public String get_newname() throws Exception { return this.newname; }
	public String get_sc() throws Exception { return this.sc; }
	public String get_sp() throws Exception { return this.sp; }
	public String get_state() throws Exception { return this.state; }
	public String get_tcpb() throws Exception { return this.tcpb; }
	public Long get_td() throws Exception { return this.td; }
	public String get_translationip() throws Exception { return this.translationip; }
	public String get_translationmask() throws Exception { return this.translationmask; }
	public String get_usip() throws Exception { return this.usip; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		server_response result = (server_response) service.get_payload_formatter().string_to_resource(server_response.class, response);
		check_reply(service, result);
		return result.server;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static server[] get(nitro_service service) throws Exception {
		server obj = new server();
		return (server[]) obj.get_resources(service);
	}
}

class server_response extends base_response {
	public server[] server = new server[0];
}
