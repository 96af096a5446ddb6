// Replacement for the NITRO client library: ns_stats resource (called members only).
package com.pelvaro.netscaler.nitro.resource.stat.ns;

import com.pelvaro.netscaler.nitro.resource.base.base_resource;
import com.pelvaro.netscaler.nitro.resource.base.base_response;
import com.pelvaro.netscaler.nitro.service.nitro_service;

/**
 * Statistics of the appliance (GET stat/ns); only the members the collectors call.
 */
public class ns_stats extends base_resource {

	private Long appfirewallaborts;
	private Long appfirewallabortsrate;
	private Long appfirewallredirects;
	private Long appfirewallredirectsrate;
	private Long appfirewallrequests;
	private Long appfirewallrequestsrate;
	private Long appfirewallresponses;
	private Long appfirewallresponsesrate;
	private Long cache64maxmemorykb;
	private Long cachehitsrate;
	private Long cachemaxmemoryactivekb;
	private Long cachemaxmemorykb;
	private Long cachemissesrate;
	private Long cachepercentoriginbandwidthsaved;
	private Long cachetothits;
	private Long cachetotmisses;
	private Long cacheutilizedmemorykb;
	private Double compratio;
	private Double comptotaldatacompressionratio;
	private Long cpuusage;
	private Double cpuusagepcnt;
	private Double delcmpratio;
	private Long disk0avail;
	private Long disk0perusage;
	private Long disk1avail;
	private Long disk1perusage;
	private String hacurmasterstate;
	private String hacurstate;
	private Long httprequestsrate;
	private Long httpresponsesrate;
	private Long httprxrequestbytesrate;
	private Long httprxresponsebytesrate;
	private Long httptotrequests;
	private Long httptotresponses;
	private Long httptotrxrequestbytes;
	private Long httptotrxresponsebytes;
	private Double memusagepcnt;
	private Long memuseinmb;
	private Double mgmtcpuusagepcnt;
	private Long misccounter0;
	private Long misccounter1;
	private Long numcpus;
	private Double pktcpuusagepcnt;
	private Long rescpuusage;
	private Double rescpuusagepcnt;
	private Long resmemusage;
	private Long rxmbitsrate;
	private Long sslcards;
	private Long sslnumcardsup;
	private Long sslsessionhitsrate;
	private Long ssltotsessionhits;
	private Long ssltottransactions;
	private Long ssltransactionsrate;
	private Long tcpcurclientconn;
	private Long tcpcurclientconnestablished;
	private Long tcpcurserverconn;
	private Long tcpcurserverconnestablished;
	private Long totrxmbits;
	private Long tottxmbits;
	private Long txmbitsrate;

	public Long get_appfirewallaborts() throws Exception { return this.appfirewallaborts; }
	public Long get_appfirewallabortsrate() throws Exception { return this.appfirewallabortsrate; }
	public Long get_appfirewallredirects() throws Exception { return this.appfirewallredirects; }
	public Long get_appfirewallredirectsrate() throws Exception { return this.appfirewallredirectsrate; }
	public Long get_appfirewallrequests() throws Exception { return this.appfirewallrequests; }
	public Long get_appfirewallrequestsrate() throws Exception { return this.appfirewallrequestsrate; }
	public Long get_appfirewallresponses() throws Exception { return this.appfirewallresponses; }
	public Long get_appfirewallresponsesrate() throws Exception { return this.appfirewallresponsesrate; }
	public Long get_cache64maxmemorykb() throws Exception { return this.cache64maxmemorykb; }
	public Long get_cachehitsrate() throws Exception { return this.cachehitsrate; }
	public Long get_cachemaxmemoryactivekb() throws Exception { return this.cachemaxmemoryactivekb; }
	public Long get_cachemaxmemorykb() throws Exception { return this.cachemaxmemorykb; }
	public Long get_cachemissesrate() throws Exception { return this.cachemissesrate; }
	public Long get_cachepercentoriginbandwidthsaved() throws Exception { return this.cachepercentoriginbandwidthsaved; }
	public Long get_cachetothits() throws Exception { return this.cachetothits; }
	public Long get_cachetotmisses() throws Exception { return this.cachetotmisses; }
	public Long get_cacheutilizedmemorykb() throws Exception { return this.cacheutilizedmemorykb; }
	public Double get_compratio() throws Exception { return this.compratio; }
	public Double get_comptotaldatacompressionratio() throws Exception { return this.comptotaldatacompressionratio; }
	public Long get_cpuusage() throws Exception { return this.cpuusage; }
	public Double get_cpuusagepcnt() throws Exception { return this.cpuusagepcnt; }
	public Double get_delcmpratio() throws Exception { return this.delcmpratio; }
	public Long get_disk0avail() throws Exception { return this.disk0avail; }
	public Long get_disk0perusage() throws Exception { return this.disk0perusage; }
	public Long get_disk1avail() throws Exception { return this.disk1avail; }
	public Long get_disk1perusage() throws Exception { return this.disk1perusage; }
	public String get_hacurmasterstate() throws Exception { return this.hacurmasterstate; }
	public String get_hacurstate() throws Exception { return this.hacurstate; }
	public Long get_httprequestsrate() throws Exception { return this.httprequestsrate; }
	public Long get_httpresponsesrate() throws Exception { return this.httpresponsesrate; }
	public Long get_httprxrequestbytesrate() throws Exception { return this.httprxrequestbytesrate; }
	public Long get_httprxresponsebytesrate() throws Exception { return this.httprxresponsebytesrate; }
	public Long get_httptotrequests() throws Exception { return this.httptotrequests; }
	public Long get_httptotresponses() throws Exception { return this.httptotresponses; }
	public Long get_httptotrxrequestbytes() throws Exception { return this.httptotrxrequestbytes; }
	public Long get_httptotrxresponsebytes() throws Exception { return this.httptotrxresponsebytes; }
	public Double get_memusagepcnt() throws Exception { return this.memusagepcnt; }
	public Long get_memuseinmb() throws Exception { return this.memuseinmb; }
	public Double get_mgmtcpuusagepcnt() throws Exception { return this.mgmtcpuusagepcnt; }
	public Long get_misccounter0() throws Exception { return this.misccounter0; }
	public Long get_misccounter1() throws Exception { return this.misccounter1; }
	public Long get_numcpus() throws Exception { return this.numcpus; }
	public Double get_pktcpuusagepcnt() throws Exception { return this.pktcpuusagepcnt; }
	public Long get_rescpuusage() throws Exception { return this.rescpuusage; }
	public Double get_rescpuusagepcnt() throws Exception { return this.rescpuusagepcnt; }
	public Long get_resmemusage() throws Exception { return this.resmemusage; }
	public Long get_rxmbitsrate() throws Exception { return this.rxmbitsrate; }
	public Long get_sslcards() throws Exception { return this.sslcards; }
	public Long get_sslnumcardsup() throws Exception { return this.sslnumcardsup; }
	public Long get_sslsessionhitsrate() throws Exception { return this.sslsessionhitsrate; }
	public Long get_ssltotsessionhits() throws Exception { return this.ssltotsessionhits; }
	public Long get_ssltottransactions() throws Exception { return this.ssltottransactions; }
	public Long get_ssltransactionsrate() throws Exception { return this.ssltransactionsrate; }
	public Long get_tcpcurclientconn() throws Exception { return this.tcpcurclientconn; }
	public Long get_tcpcurclientconnestablished() throws Exception { return this.tcpcurclientconnestablished; }
	public Long get_tcpcurserverconn() throws Exception { return this.tcpcurserverconn; }
	public Long get_tcpcurserverconnestablished() throws Exception { return this.tcpcurserverconnestablished; }
	public Long get_totrxmbits() throws Exception { return this.totrxmbits; }
	public Long get_tottxmbits() throws Exception { return this.tottxmbits; }
	public Long get_txmbitsrate() throws Exception { return this.txmbitsrate; }

	@Override
	protected base_resource[] get_nitro_response(nitro_service service, String response) throws Exception {
		ns_stats_response result = (ns_stats_response) service.get_payload_formatter().string_to_resource(ns_stats_response.class, response);
		check_reply(service, result);
		// The reply holds a single object, wrapped here in a one-element array.
		return new ns_stats[] { result.ns };
	}

	@Override
	protected String get_object_name() {
		return null;
	}

	public static ns_stats get(nitro_service service) throws Exception {
		ns_stats obj = new ns_stats();
		ns_stats[] response = (ns_stats[]) obj.get_resources(service);
		return response[0];
	}
}

class ns_stats_response extends base_response {
	public ns_stats ns;
}
