// Replacement for the NITRO client library: service resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.basic;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Configured service objects (GET config/service); only the members the collectors call.
 */
public class service extends base_resource {

	/**
	 * Unlike the NITRO library, which also gives the settable properties set_ methods, this stub
	 * has no setters, so these fields can only be filled from the JSON of a GET reply.
	 */
	private String accessdown;
	private String appflowlog;
	private String cacheable;
	private String cachetype;
	private String cip;
	private String cipheader;
	private String cka;
	private Integer cleartextport;
	private Long clmonowner;
	private Long clmonview;
	private String cmp;
	private String comment;
	private String customserverid;
	private Long delay;
	private String dnsprofilename;
	private String downstateflush;
	private String graceful;
	private String gslb;
	private Long hashid;
	private String healthmonitor;
	private String httpprofilename;
	private String ipaddress;
	private String lastresponse;
	private Long maxbandwidth;
	private Long maxclient;
	private Long maxreq;
	private String monitor_name_svc;
	private String monitor_state;
	private Integer monstatcode;
	private Long monthreshold;
	private String name;
	private String netprofile;
	private String newname;
	private Integer numofconnections;
	private String pathmonitor;
	private String pathmonitorindv;
	private String policyname;
	private Integer port;
	private String processlocal;
	private String publicip;
	private Long riseapbrstatsmsgcode;
	private Long riseapbrstatsmsgcode2;
	private String rtspsessionidremap;
	private String sc;
	private String servername;
	private Boolean serviceconftype;
	private String serviceconftype2;
	private String serviceipstr;
	private String servicetype;
	private String sp;
	private String state;
	private Long stateupdatereason;
	private String svrstate;
	private String tcpb;
	private String tcpprofilename;
	private Long td;
	private Long tickssincelaststatechange;
	private String useproxyport;
	private String usip;
	private String value;
	private Long weight;

	public String get_accessdown() throws Exception { return this.accessdown; }
	public String get_appflowlog() throws Exception { return this.appflowlog; }
	public String get_cacheable() throws Exception { return this.cacheable; }
	public String get_cachetype() throws Exception { return this.cachetype; }
	public String get_cip() throws Exception { return this.cip; }
	public String get_cipheader() throws Exception { return this.cipheader; }
	public String get_cka() throws Exception { return this.cka; }
	public Integer get_cleartextport() throws Exception { return this.cleartextport; }
	public Long get_clmonowner() throws Exception { return this.clmonowner; }
	public Long get_clmonview() throws Exception { return this.clmonview; }
	public String get_cmp() throws Exception { return this.cmp; }
	public String get_comment() throws Exception { return this.comment; }
	public String get_customserverid() throws Exception { return this.customserverid; }
	public Long get_delay() throws Exception { return this.delay; }
	public String get_dnsprofilename() throws Exception { return this.dnsprofilename; }
	public String get_downstateflush() throws Exception { return this.downstateflush; }
	public String get_graceful() throws Exception { return this.graceful; }
	public String get_gslb() throws Exception { return this.gslb; }
	public Long get_hashid() throws Exception { return this.hashid; }
	public String get_healthmonitor() throws Exception { return this.healthmonitor; }
	public String get_httpprofilename() throws Exception { return this.httpprofilename; }
	public String get_ipaddress() throws Exception { return this.ipaddress; }
	public String get_lastresponse() throws Exception { return this.lastresponse; }
	public Long get_maxbandwidth() throws Exception { return this.maxbandwidth; }
	public Long get_maxclient() throws Exception { return this.maxclient; }
	public Long get_maxreq() throws Exception { return this.maxreq; }
	public String get_monitor_name_svc() throws Exception { return this.monitor_name_svc; }
	public String get_monitor_state() throws Exception { return this.monitor_state; }
	public Integer get_monstatcode() throws Exception { return this.monstatcode; }
	public Long get_monthreshold() throws Exception { return this.monthreshold; }
	public String get_name() throws Exception { return this.name; }
	public String get_netprofile() throws Exception { return this.netprofile; }
	public String get_newname() throws Exception { return this.newname; }
	public Integer get_numofconnections() throws Exception { return this.numofconnections; }
	public String get_pathmonitor() throws Exception { return this.pathmonitor; }
	public String get_pathmonitorindv() throws Exception { return this.pathmonitorindv; }
	public String get_policyname() throws Exception { return this.policyname; }
	public Integer get_port() throws Exception { return this.port; }
	public String get_processlocal() throws Exception { return this.processlocal; }
	public String get_publicip() throws Exception { return this.publicip; }
	public Long get_riseapbrstatsmsgcode() throws Exception { return this.riseapbrstatsmsgcode; }
	public Long get_riseapbrstatsmsgcode2() throws Exception { return this.riseapbrstatsmsgcode2; }
	public String get_rtspsessionidremap() throws Exception { return this.rtspsessionidremap; }
	public String get_sc() throws Exception { return this.sc; }
	public String get_servername() throws Exception { return this.servername; }
	public Boolean get_serviceconftype() throws Exception { return this.serviceconftype; }
	public String get_serviceconftype2() throws Exception { return this.serviceconftype2; }
	public String get_serviceipstr() throws Exception { return this.serviceipstr; }
	public String get_servicetype() throws Exception { return this.servicetype; }
	public String get_sp() throws Exception { return this.sp; }
	public String get_state() throws Exception { return this.state; }
	public Long get_stateupdatereason() throws Exception { return this.stateupdatereason; }
	public String get_svrstate() throws Exception { return this.svrstate; }
	public String get_tcpb() throws Exception { return this.tcpb; }
	public String get_tcpprofilename() throws Exception { return this.tcpprofilename; }
	public Long get_td() throws Exception { return this.td; }
	public Long get_tickssincelaststatechange() throws Exception { return this.tickssincelaststatechange; }
	public String get_useproxyport() throws Exception { return this.useproxyport; }
	public String get_usip() throws Exception { return this.usip; }
	public String get_value() throws Exception { return this.value; }
	public Long get_weight() throws Exception { return this.weight; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		service_response result = (service_response) service.get_payload_formatter().string_to_resource(service_response.class, response);
		check_reply(service, result);
		return result.service;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static service[] get(nitro_service service) throws Exception {
		service obj = new service();
		return (service[]) obj.get_resources(service);
	}
}

class service_response extends base_response {
	public service[] service = new service[0];
}
