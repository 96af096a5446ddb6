// Replacement for the NITRO client library: nsconfig resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.ns;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * The appliance-wide nsconfig object (GET config/nsconfig); only the members the collectors call.
 */
public class nsconfig extends base_resource {

	private String cip;
	private String cipheader;
	private String config;
	private String config1;
	private String config2;
	private Boolean configchanged;
	private String cookieversion;
	private String crportrange;
	private Long exclusivequotamaxclient;
	private Long exclusivequotaspillover;
	private Long flags;
	private Boolean force;
	private String ftpportrange;
	private Long grantquotamaxclient;
	private Long grantquotaspillover;
	private Integer[] httpport;
	private String[] ifnum;
	private Boolean ignoredevicespecific;
	private String ipaddress;
	private String level;
	private String mappedip;
	private Long maxconn;
	private Long maxreq;
	private String netmask;
	private Long nsvlan;
	private String outtype;
	private Long pmtumin;
	private Long range;
	private String securecookie;
	private String systemtype;
	private String tagged;
	private String timezone;

	public String get_cip() throws Exception { return this.cip; }
	public String get_cipheader() throws Exception { return this.cipheader; }
	public String get_config() throws Exception { return this.config; }
	public String get_config1() throws Exception { return this.config1; }
	public String get_config2() throws Exception { return this.config2; }
	public Boolean get_configchanged() throws Exception { return this.configchanged; }
	public String get_cookieversion() throws Exception { return this.cookieversion; }
	public String get_crportrange() throws Exception { return this.crportrange; }
	public Long get_exclusivequotamaxclient() throws Exception { return this.exclusivequotamaxclient; }
	public Long get_exclusivequotaspillover() throws Exception { return this.exclusivequotaspillover; }
	public Long get_flags() throws Exception { return this.flags; }
	public Boolean get_force() throws Exception { return this.force; }
	public String get_ftpportrange() throws Exception { return this.ftpportrange; }
	public Long get_grantquotamaxclient() throws Exception { return this.grantquotamaxclient; }
	public Long get_grantquotaspillover() throws Exception { return this.grantquotaspillover; }
	public Integer[] get_httpport() throws Exception { return this.httpport; }
	public String[] get_ifnum() throws Exception { return this.ifnum; }
	public Boolean get_ignoredevicespecific() throws Exception { return this.ignoredevicespecific; }
	public String get_ipaddress() throws Exception { return this.ipaddress; }
	public String get_level() throws Exception { return this.level; }
	public String get_mappedip() throws Exception { return this.mappedip; }
	public Long get_maxconn() throws Exception { return this.maxconn; }
	public Long get_maxreq() throws Exception { return this.maxreq; }
	public String get_netmask() throws Exception { return this.netmask; }
	public Long get_nsvlan() throws Exception { return this.nsvlan; }
	public String get_outtype() throws Exception { return this.outtype; }
	public Long get_pmtumin() throws Exception { return this.pmtumin; }
	public Long get_range() throws Exception { return this.range; }
	public String get_securecookie() throws Exception { return this.securecookie; }
	public String get_systemtype() throws Exception { return this.systemtype; }
	public String get_tagged() throws Exception { return this.tagged; }
	public String get_timezone() throws Exception { return this.timezone; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		nsconfig_response result = (nsconfig_response) service.get_payload_formatter().string_to_resource(nsconfig_response.class, response);
		check_reply(service, result);
		// The reply holds a single object, wrapped here in a one-element array.
		return new nsconfig[] { result.nsconfig };
	}

	@Override
	protected String get_object_name() {
		return null;
	}

	public static nsconfig get(nitro_service service) throws Exception {
		nsconfig obj = new nsconfig();
		nsconfig[] response = (nsconfig[]) obj.get_resources(service);
		return response[0];
	}
}

class nsconfig_response extends base_response {
	public nsconfig nsconfig;
}
