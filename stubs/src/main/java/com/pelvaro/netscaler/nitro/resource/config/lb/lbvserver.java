// Replacement for the NITRO client library: lbvserver resource (called members only).
package com.pelvaro.netscaler.nitro.resource.config.lb;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Configured lbvserver objects (GET config/lbvserver); only the members the collectors call.
 */
public class lbvserver extends base_resource {

	private String appflowlog;
	private String authentication;
	private String authenticationhost;
	private String authn401;
	private String authnprofile;
	private String authnvsname;
	private String backupvserver;
	private String bypassaaaa;
	private String cacheable;
	private String comment;
	private String connfailover;
	private String cookiename;
	private String curstate;
	private Long datalength;
	private Long dataoffset;
	private String dbprofilename;
	private String dbslb;
	private String disableprimaryondown;
	private String dns64;
	private String dnsprofilename;
	private String downstateflush;
	private String effectivestate;
	private Long hashlength;
	private Long healththreshold;
	private String httpprofilename;
	private String icmpvsrresponse;
	private String insertvserveripport;
	private String ipmask;
	private String ippattern;
	private String ipv46;
	private String l2conn;
	private String lbmethod;
	private Integer lbrrreason;
	private String listenpolicy;
	private Long listenpriority;
	private String m;
	private String macmoderetainvlan;
	private Long maxautoscalemembers;
	private Long minautoscalemembers;
	private String name;
	private String netmask;
	private String netprofile;
	private Long newservicerequest;
	private Long newservicerequestincrementinterval;
	private String newservicerequestunit;
	private Long[] persistavpno;
	private String persistencebackup;
	private String persistencetype;
	private String persistmask;
	private Integer port;
	private String pq;
	private String processlocal;
	private String push;
	private String pushlabel;
	private String pushmulticlients;
	private String pushvserver;
	private Long range;
	private String recursionavailable;
	private String redirectportrewrite;
	private String redirurl;
	private String resrule;
	private String rhistate;
	private String rtspnat;
	private String rule;
	private String sc;
	private String servicename;
	private String servicetype;
	private String sessionless;
	private String skippersistency;
	private String sobackupaction;
	private String somethod;
	private String sopersistence;
	private String tcpprofilename;
	private Long td;
	private Integer thresholdvalue;
	private Long tosid;
	private Long totalservices;
	private Long v6netmasklen;
	private Long v6persistmasklen;
	private String vipheader;
	private Long weight;

	public String get_appflowlog() throws Exception { return this.appflowlog; }
	public String get_authentication() throws Exception { return this.authentication; }
	public String get_authenticationhost() throws Exception { return this.authenticationhost; }
	public String get_authn401() throws Exception { return this.authn401; }
	public String get_authnprofile() throws Exception { return this.authnprofile; }
	public String get_authnvsname() throws Exception { return this.authnvsname; }
	public String get_backupvserver() throws Exception { return this.backupvserver; }
	public String get_bypassaaaa() throws Exception { return this.bypassaaaa; }
	public String get_cacheable() throws Exception { return this.cacheable; }
	public String get_comment() throws Exception { return this.comment; }
	public String get_connfailover() throws Exception { return this.connfailover; }
	public String get_cookiename() throws Exception { return this.cookiename; }
	public String get_curstate() throws Exception { return this.curstate; }
	public Long get_datalength() throws Exception { return this.datalength; }
	public Long get_dataoffset() throws Exception { return this.dataoffset; }
	public String get_dbprofilename() throws Exception { return this.dbprofilename; }
	public String get_dbslb() throws Exception { return this.dbslb; }
	public String get_disableprimaryondown() throws Exception { return this.disableprimaryondown; }
	public String get_dns64() throws Exception { return this.dns64; }
	public String get_dnsprofilename() throws Exception { return this.dnsprofilename; }
	public String get_downstateflush() throws Exception { return this.downstateflush; }
	public String get_effectivestate() throws Exception { return this.effectivestate; }
	public Long get_hashlength() throws Exception { return this.hashlength; }
	public Long get_healththreshold() throws Exception { return this.healththreshold; }
	public String get_httpprofilename() throws Exception { return this.httpprofilename; }
	public String get_icmpvsrresponse() throws Exception { return this.icmpvsrresponse; }
	public String get_insertvserveripport() throws Exception { return this.insertvserveripport; }
	public String get_ipmask() throws Exception { return this.ipmask; }
	public String get_ippattern() throws Exception { return this.ippattern; }
	public String get_ipv46() throws Exception { return this.ipv46; }
	public String get_l2conn() throws Exception { return this.l2conn; }
	public String get_lbmethod() throws Exception { return this.lbmethod; }
	public Integer get_lbrrreason() throws Exception { return this.lbrrreason; }
	public String get_listenpolicy() throws Exception { return this.listenpolicy; }
	public Long get_listenpriority() throws Exception { return this.listenpriority; }
	public String get_m() throws Exception { return this.m; }
	public String get_macmoderetainvlan() throws Exception { return this.macmoderetainvlan; }
	public Long get_maxautoscalemembers() throws Exception { return this.maxautoscalemembers; }
	public Long get_minautoscalemembers() throws Exception { return this.minautoscalemembers; }
	public String get_name() throws Exception { return this.name; }
	public String get_netmask() throws Exception { return this.netmask; }
	public String get_netprofile() throws Exception { return this.netprofile; }
	public Long get_newservicerequest() throws Exception { return this.newservicerequest; }
	public Long get_newservicerequestincrementinterval() throws Exception { return this.newservicerequestincrementinterval; }
	public String get_newservicerequestunit() throws Exception { return this.newservicerequestunit; }
	public Long[] get_persistavpno() throws Exception { return this.persistavpno; }
	public String get_persistencebackup() throws Exception { return this.persistencebackup; }
	public String get_persistencetype() throws Exception { return this.persistencetype; }
	public String get_persistmask() throws Exception { return this.persistmask; }
	public Integer get_port() throws Exception { return this.port; }
	public String get_pq() throws Exception { return this.pq; }
	public String get_processlocal() throws Exception { return this.processlocal; }
	public String get_push() throws Exception { return this.push; }
	public String get_pushlabel() throws Exception { return this.pushlabel; }
	public String get_pushmulticlients() throws Exception { return this.pushmulticlients; }
	public String get_pushvserver() throws Exception { return this.pushvserver; }
	public Long get_range() throws Exception { return this.range; }
	public String get_recursionavailable() throws Exception { return this.recursionavailable; }
	public String get_redirectportrewrite() throws Exception { return this.redirectportrewrite; }
	public String get_redirurl() throws Exception { return this.redirurl; }
	public String get_resrule() throws Exception { return this.resrule; }
	public String get_rhistate() throws Exception { return this.rhistate; }
	public String get_rtspnat() throws Exception { return this.rtspnat; }
	public String get_rule() throws Exception { return this.rule; }
	public String get_sc() throws Exception { return this.sc; }
	public String get_servicename() throws Exception { return this.servicename; }
	public String get_servicetype() throws Exception { return this.servicetype; }
	public String get_sessionless() throws Exception { return this.sessionless; }
	public String get_skippersistency() throws Exception { return this.skippersistency; }
	public String get_sobackupaction() throws Exception { return this.sobackupaction; }
	public String get_somethod() throws Exception { return this.somethod; }
	public String get_sopersistence() throws Exception { return this.sopersistence; }
	public String get_tcpprofilename() throws Exception { return this.tcpprofilename; }
	public Long get_td() throws Exception { return this.td; }
	public Integer get_thresholdvalue() throws Exception { return this.thresholdvalue; }
	public Long get_tosid() throws Exception { return this.tosid; }
	public Long get_totalservices() throws Exception { return this.totalservices; }
	public Long get_v6netmasklen() throws Exception { return this.v6netmasklen; }
	public Long get_v6persistmasklen() throws Exception { return this.v6persistmasklen; }
	public String get_vipheader() throws Exception { return this.vipheader; }
	public Long get_weight() throws Exception { return this.weight; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		lbvserver_response result = (lbvserver_response) service.get_payload_formatter().string_to_resource(lbvserver_response.class, response);
		check_reply(service, result);
		return result.lbvserver;
	}

	@Override
	protected String get_object_name() {
		return this.name;
	}

	public static lbvserver[] get(nitro_service service) throws Exception {
		lbvserver obj = new lbvserver();
		return (lbvserver[]) obj.get_resources(service);
	}
}

class lbvserver_response extends base_response {
	public lbvserver[] lbvserver = new lbvserver[0];
}
