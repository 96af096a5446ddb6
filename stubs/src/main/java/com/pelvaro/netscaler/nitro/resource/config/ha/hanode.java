// Replacement for the NITRO client library: hanode resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.ha;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Configured hanode objects (GET config/hanode); only the members the collectors call.
 */
public class hanode extends base_resource {

	private Long id;
	private Long curflips;
	private Long deadinterval;
	private String disifaces;
	private String enaifaces;
	private String failsafe;
	private String hamonifaces;
	private String haprop;
	private String hastatus;
	private Long hellointerval;
	private String ifaces;
	private String inc;
	private String ipaddress;
	private Long maxflips;
	private String name;
	private String pfifaces;
	private String ssl2;
	private String state;

	public Long get_curflips() throws Exception { return this.curflips; }
	public Long get_deadinterval() throws Exception { return this.deadinterval; }
	public String get_disifaces() throws Exception { return this.disifaces; }
	public String get_enaifaces() throws Exception { return this.enaifaces; }
	public String get_failsafe() throws Exception { return this.failsafe; }
	public String get_hamonifaces() throws Exception { return this.hamonifaces; }
	public String get_haprop() throws Exception { return this.haprop; }
	public String get_hastatus() throws Exception { return this.hastatus; }
	public Long get_hellointerval() throws Exception { return this.hellointerval; }
	public String get_ifaces() throws Exception { return this.ifaces; }
	public String get_inc() throws Exception { return this.inc; }
	public String get_ipaddress() throws Exception { return this.ipaddress; }
	public Long get_maxflips() throws Exception { return this.maxflips; }
	public String get_name() throws Exception { return this.name; }
	public String get_pfifaces() throws Exception { return this.pfifaces; }
	public String get_ssl2() throws Exception { return this.ssl2; }
	public String get_state() throws Exception { return this.state; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		hanode_response result = (hanode_response) service.get_payload_formatter().string_to_resource(hanode_response.class, response);
		check_reply(service, result);
		return result.hanode;
	}

	@Override
	protected String get_object_name() {
		return this.id == null ? null : this.id.toString();
	}

	public static hanode[] get(nitro_service service) throws Exception {
		hanode obj = new hanode();
		return (hanode[]) obj.get_resources(service);
	}

	public static hanode get(nitro_service service, long id) throws Exception {
		hanode obj = new hanode();
		obj.id = id;
		return (hanode) obj.get_resource(service);
	}
}

class hanode_response extends base_response {
	public hanode[] hanode = new hanode[0];
}
