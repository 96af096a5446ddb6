/*
 * Gathers load balancing virtual server configuration and statistics from each NetScaler node over
 * its nitro_service and turns every configured virtual server into an ExUnoResource carrying many
 * metrics. For each node the configuration list is fetched first; a failed or null fetch gives
 * that node an empty list and skips it. Otherwise statistics are fetched and indexed by "ip:port",
 * and each configuration is matched to them by the same key. A set shared across nodes keeps a
 * virtual server reported by several nodes from being emitted twice. The per-node unique IDs and
 * the output then go to CollectionHelper.detectHighAvailabilityConfigurationMismatch before the
 * map is returned.
 */
package com.garterel.citrix.netscaler.collection;

import com.garterel.citrix.netscaler.CollectionHelper;
import com.garterel.citrix.netscaler.Constants;
import com.garterel.citrix.netscaler.definitions.LoadBalancingVirtualServerDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IResource;
import com.pelvaro.netscaler.nitro.resource.config.lb.lbvserver;
import com.pelvaro.netscaler.nitro.resource.stat.lb.lbvserver_stats;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Holds only the static getResources method; every map it uses is local, so no state survives
 * between calls.
 */
public class LoadBalancingVirtualServer {

	/**
	 * Attempt to get resources and their respective metrics about Citrix NetScaler Load Balancing Virtual Server resources.
	 * 
	 * @param ipToNitroService <code>HashMap</code> containing the IP address (key) and respective <code>nitro_service</code> (value) for all Citrix NetScaler Load Balancing Virtual Server resources to be collected.
	 * @param version <code>Double</code> containing the Citrix NetScaler software version that relevant nodes are utilizing.
	 * @return <code>HashMap</code> containing all resources and their respective metrics about Citrix NetScaler Load Balancing Virtual Server resources.
	 * 
	 * @throws ExUnoException
	 */
	public static HashMap<String, ArrayList<IResource>> getResources(final HashMap<String, nitro_service> ipToNitroService, final Double version) throws ExUnoException {
		// By the time the node loop ends, this holds one entry for every key of ipToNitroService,
		// because each failure path still stores an empty list for its IP.
		final HashMap<String, ArrayList<IResource>> output = new HashMap<>();
		// Shared across all nodes, not reset per IP, so a resource whose unique ID was already
		// emitted for an earlier node is dropped for later ones. HashMap iteration order is
		// unspecified, so which node keeps the resource does not follow the caller's insertion
		// order.
		final HashSet<String> resourceKeys = new HashSet<>();
		// Gets an entry only for nodes whose configuration fetch succeeded and returned non-null,
		// since the put happens after both early-continue checks.
		final HashMap<String, HashSet<String>> ipToUniqueIds = new HashMap<>();
		
		ResourceDefinition virtualServerDefinition;
		// Building the definition can fail with DuplicateEntryException; it is rethrown wrapped as
		// ExUnoException, which ends the whole collection before any node is contacted.
		try {
			virtualServerDefinition = LoadBalancingVirtualServerDefinition.getResourceDefinition();
		} catch (DuplicateEntryException e) {
			throw new ExUnoException(e);
		}
		
		for(final Map.Entry<String, nitro_service> ipToNitroServiceEntry : ipToNitroService.entrySet()) {
			final String ip = ipToNitroServiceEntry.getKey();
			final nitro_service nitroService = ipToNitroServiceEntry.getValue();
			
			lbvserver[] virtualServerConfigurations;
			try {
				// Fetches every load balancing virtual server configuration on this node; any
				// exception is treated as "no resources for this node" rather than aborting the
				// other nodes.
				virtualServerConfigurations = lbvserver.get(nitroService);
			} catch(Exception e) {
				ExUnoLogger.debug("Encountered an exception when attempting to retrieve configuration information for Citrix NetScaler Load Balancing Virtual Server resources from <" + ip + ">.", e);
				// The empty list keeps this IP present in the output, and no ipToUniqueIds entry
				// is made for it.
				output.put(ip, new ArrayList<IResource>());
				continue;
			}
			
			if(virtualServerConfigurations == null) {
				ExUnoLogger.warn("Received a null result when attempting to retrieve configuration information about Citrix NetScaler Load Balancing Virtual Server from <" + ip  + ">.");
				output.put(ip, new ArrayList<IResource>());
				continue;
			}
			
			// Rebuilt per node, so statistics from one node are never matched to configurations
			// from another.
			final HashMap<String, lbvserver_stats> socketAddressToStatistics = new HashMap<>();
			
			ipToUniqueIds.put(ip, new HashSet<String>());
			
			// Statistics are optional: if this fetch throws, the node's resources are still built
			// from configuration alone and simply lack the statistics metrics. An exception part
			// way through the loop leaves the map holding the records added so far.
			try {
				lbvserver_stats[] virtualServerStatistics = lbvserver_stats.get(nitroService);
				if(virtualServerStatistics != null) {
					for(final lbvserver_stats virtualServerStats : virtualServerStatistics) {
						final String socketAddress = virtualServerStats.get_primaryipaddress() + ":" + virtualServerStats.get_primaryport();
						
						// The first record for an address wins and later ones are skipped, so
						// every configuration with that ip:port is matched to that same first
						// record.
						if(socketAddressToStatistics.containsKey(socketAddress)) {
							ExUnoLogger.warn("socketAddressToStatistics map already contains key \"" + socketAddress + "\". Aborting insert to prevent overwriting data.");
							continue;
						}
						
						socketAddressToStatistics.put(socketAddress, virtualServerStats);
					}
				}
			} catch(Exception e) {
				ExUnoLogger.debug("Encountered an exception when attempting to retrieve statistics for Citrix NetScaler Load Balancing Virtual Server resources from <" + ip + ">.", e);
			}
			
			final ArrayList<IResource> resources = new ArrayList<>();
			// Each configuration becomes at most one resource; it is skipped when its identifying
			// fields cannot be read or its unique ID was already emitted.
			for(final lbvserver server : virtualServerConfigurations) {	
				String name;
				String serverIp;
				Integer port;
				String socketAddress;
				// Name, address and port are read together because they identify the resource and
				// form the statistics key; if any getter throws, the whole virtual server is
				// dropped instead of being emitted half-identified.
				try {
					name = server.get_name();
					serverIp = server.get_ipv46();
					port = server.get_port();
					
					socketAddress = serverIp + ":" + port;
				} catch(Exception e) {
					ExUnoLogger.warn("Encountered an exception when attempting to access the fields required to create a Citrix NetScaler Load Balancing Virtual Server resource returned from <" + ip  + ">.", e);
					continue;
				}
				
				// Built once per virtual server and reused by every metric catch block below, so
				// each failure log names the server and the node.
				final String exceptionMessage = "Encountered an exception when attempting to retrieve a metric for Citrix NetScaler Load Balancing Virtual Server resource with name <" + name + "> returned from <" + ip + ">.";
				
				// Only name, ip_address and port are supplied at creation; the unique ID used for
				// deduplication is read back from the resource afterwards, so it depends only on
				// what toResource derives from these three inputs.
				ExUnoResource resource = virtualServerDefinition.toResource(
					name,
					virtualServerDefinition.toMetric("ip_address", serverIp),
					virtualServerDefinition.toMetric("port", port)
				);
				// Recorded before the duplicate check so this node's set lists every virtual
				// server it reported, even one whose resource was already emitted for another
				// node.
				ipToUniqueIds.get(ip).add(resource.getUniqueId());
				
				// On a duplicate the remaining metric calls are skipped entirely and nothing is
				// added to this node's list or to resourceKeys.
				if(resourceKeys.contains(resource.getUniqueId())) {
					ExUnoLogger.debug("Avoiding the creation of virtual_server resource with unique ID <" + resource.getUniqueId() + ">, as one already exists.");
					continue;
				}
				
				// Added outside any try, so an exception here propagates out of getResources,
				// unlike the guarded metrics below.
				resource.addMetric(virtualServerDefinition.toMetric("name", name));
				
				// Each metric below has its own try so that a throwing getter, conversion or
				// toMetric call loses only that one metric and is logged at debug level; the
				// resource is still emitted with the rest.
				try {
					resource.addMetric(virtualServerDefinition.toMetric("lb_method", server.get_lbmethod()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("service_type", server.get_servicetype()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("current_state", server.get_curstate()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("total_services", server.get_totalservices()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("effective_state", server.get_effectivestate()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					// The raw setting string goes through a CollectionHelper conversion to a
					// boolean; any exception from that conversion lands in the catch and omits
					// just this metric.
					resource.addMetric(virtualServerDefinition.toMetric("down_state_flush_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_downstateflush())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("disable_primary_on_down_on", CollectionHelper.onOffToBoolean(server.get_disableprimaryondown())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("threshold_value", server.get_thresholdvalue()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("layer_two_conn_on", CollectionHelper.onOffToBoolean(server.get_l2conn())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("spillover_method", server.get_somethod()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("spillover_persistence_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_sopersistence())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("cacheable_on", CollectionHelper.onOffToBoolean(server.get_cacheable())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("redirect_port_rewrite_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_redirectportrewrite())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					// Unlike most getters here, a null result is replaced with 0 so the
					// new_service_request metric is always present when the getter itself
					// succeeds.
					Long value = server.get_newservicerequest();
					if(value == null) {
						ExUnoLogger.debug("The value returned by get_newservicerequest() was null for Citrix NetScaler Load Balancing Virtual Server resource with name <" + name + ">.  We are returning a value of 0 (zero).");
						value = 0L;
					}
					
					resource.addMetric(virtualServerDefinition.toMetric("new_service_request", value));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("new_service_request_unit", server.get_newservicerequestunit()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					// Same null-to-zero rule as new_service_request, so this interval metric is
					// also present whenever the getter succeeds.
					Long value = server.get_newservicerequestincrementinterval();
					if(value == null) {
						ExUnoLogger.debug("The value returned by get_newservicerequestincrementinterval() was null for Citrix NetScaler Load Balancing Virtual Server resource with name <" + name + ">.  We are returning a value of 0 (zero).");
						value = 0L;
					}
					
					resource.addMetric(virtualServerDefinition.toMetric("new_service_request_increment_interval", value));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try {
					resource.addMetric(virtualServerDefinition.toMetric("load_balancer_reason_code", server.get_lbrrreason()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("load_balancer_redirection_mode", server.get_m()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("persistence_type", server.get_persistencetype()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("persistence_v4_mask", server.get_persistmask()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("persistence_v6_mask_length", server.get_v6persistmasklen()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("persistence_backup", server.get_persistencebackup()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("priority_queueing_on", CollectionHelper.onOffToBoolean(server.get_pq())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("sure_connect_on", CollectionHelper.onOffToBoolean(server.get_sc())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("appflow_logging_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_appflowlog())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("sessionless_load_balancing_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_sessionless())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("connection_failover_mode", server.get_connfailover()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("virtual_server_ip_port_insertion", server.get_insertvserveripport()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("rtsp_natting_on", CollectionHelper.onOffToBoolean(server.get_rtspnat())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("form_based_authentication_on", CollectionHelper.onOffToBoolean(server.get_authentication())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("401_based_authentication_on", CollectionHelper.onOffToBoolean(server.get_authn401())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("push_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_push())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("push_multiple_clients_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_pushmulticlients())));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("push_label_expression", server.get_pushlabel()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("listen_policy_expression", server.get_listenpolicy()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("icmp_virtual_server_response", server.get_icmpvsrresponse()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("ip_pattern", server.get_ippattern()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("ip_mask", server.get_ipmask()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("range", server.get_range()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("data_length", server.get_datalength()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					resource.addMetric(virtualServerDefinition.toMetric("data_offset", server.get_dataoffset()));
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				/* BEGIN OPTIONAL NON-REQUIRED METRICS*/
				try {
					// In this optional group a metric is added only when the getter returns
					// non-null, so an unset field leaves the metric absent instead of holding
					// null.
					final Long value = server.get_hashlength();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("hash_length", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_netmask();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("net_mask", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final Long value = server.get_v6netmasklen();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("v6_net_mask_len", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_rule();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("rule", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final Long value = server.get_listenpriority();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("listen_priority", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_resrule();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("res_rule", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final Long value = server.get_tosid();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("tos_id", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_redirurl();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("redir_url", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_backupvserver();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("backup_vserver", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_vipheader();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("vip_header", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_authenticationhost();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("authentication_host", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_authnvsname();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("authn_vs_name", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_pushvserver();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("push_vserver", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_tcpprofilename();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("tcp_profile_name", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_httpprofilename();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("http_profile_name", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_comment();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("comment", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_netprofile();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("net_profile", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					// The array is flattened into one comma-separated string because the metric
					// takes a single value.
					final Long[] value = server.get_persistavpno();
					if(value != null) {
						// Trace for [1, 2]: the loop builds "1, 2, ", trim gives "1, 2,", and
						// dropping the last character gives "1, 2". An empty array leaves "" and
						// the isEmpty check prevents substring from going negative, so the metric
						// holds an empty string. A null element is appended as "null".
						String values = "";
						for(final Long entry : value) {
							values += entry + ", ";
						}
						
						// After trimming, only the trailing comma is left to remove
						values = values.trim();
						if(!values.isEmpty()) {
							values = values.substring(0, values.length() - 1);
						}
						
						resource.addMetric(virtualServerDefinition.toMetric("persist_avp_no", values));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final Long value = server.get_weight();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("weight", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try {
					final String value = server.get_servicename();
					if(value != null) {
						resource.addMetric(virtualServerDefinition.toMetric("service_name", value));
					}
				} catch(Exception e) {
					ExUnoLogger.debug(exceptionMessage, e);
				}
				/* END OPTIONAL NON-REQUIRED METRICS*/
				
				if(version >= 10.5) {
					try {
						resource.addMetric(virtualServerDefinition.toMetric("process_local_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_processlocal())));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("rhi_state", server.get_rhistate()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
				}
				
				// Independent of the 10.5 block, not nested in it: 10.5 and later get both groups,
				// 10.1 up to below 10.5 gets only this one, and anything below 10.1 gets neither.
				if(version >= 10.1) {
					try {
						resource.addMetric(virtualServerDefinition.toMetric("traffic_domain", server.get_td()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("skip_persistency", server.get_skippersistency()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("min_autoscale_members", server.get_minautoscalemembers()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("max_autoscale_members", server.get_maxautoscalemembers()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						// Uses the yes/no conversion rather than enabled/disabled or on/off; each
						// boolean metric here goes through the CollectionHelper converter matching
						// its setting.
						resource.addMetric(virtualServerDefinition.toMetric("bypass_aaaa_enabled", CollectionHelper.yesNoToBoolean(server.get_bypassaaaa())));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("mac_mode_retain_vlan_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_macmoderetainvlan())));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("dns_64_enabled", CollectionHelper.enabledDisabledToBoolean(server.get_dns64())));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("health_threshold", server.get_healththreshold()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}

					/* BEGIN OPTIONAL NON-REQUIRED METRICS */
					try {
						final String value = server.get_cookiename();
						if(value != null) {
							resource.addMetric(virtualServerDefinition.toMetric("cookie_name", value));
						}
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						final String value = server.get_sobackupaction();
						if(value != null) {
							resource.addMetric(virtualServerDefinition.toMetric("spillover_backup_action", value));
						}
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						final String value = server.get_dbprofilename();
						if(value != null) {
							resource.addMetric(virtualServerDefinition.toMetric("db_profile_name", value));
						}
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						final String value = server.get_authnprofile();
						if(value != null) {
							resource.addMetric(virtualServerDefinition.toMetric("authn_profile", value));
						}
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						// The null check runs before conversion, so an unset value skips the
						// metric instead of passing null into enabledDisabledToBoolean.
						final String value = server.get_dbslb();
						if(value != null) {
							resource.addMetric(virtualServerDefinition.toMetric("dbs_lb_enabled", CollectionHelper.enabledDisabledToBoolean(value)));
						}
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						final String value = server.get_recursionavailable();
						if(value != null) {
							resource.addMetric(virtualServerDefinition.toMetric("recursion_available", value));
						}
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					/* END OPTIONAL NON-REQUIRED METRICS */
				}
				
				if(socketAddressToStatistics.containsKey(socketAddress)) {
					final lbvserver_stats stats = socketAddressToStatistics.get(socketAddress);
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("client_connections", stats.get_curclntconnections()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("server_connections", stats.get_cursrvrconnections()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("deferred_requests", stats.get_deferredreq()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("deferred_request_rate", stats.get_deferredreqrate()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("connections_in_established_state", stats.get_establishedconn()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_hits_rate", stats.get_hitsrate()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("invalid_requests_or_responses", stats.get_invalidrequestresponse()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("invalid_requests_or_responses_dropped", stats.get_invalidrequestresponsedropped()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("labelled_connection", stats.get_labelledconn()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_packets_received_rate", stats.get_pktsrecvdrate()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_packets_sent_rate", stats.get_pktssentrate()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("push_labels", stats.get_pushlabel()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_request_bytes_rate", stats.get_requestbytesrate()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_requests_rate", stats.get_requestsrate()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_response_bytes_rate", stats.get_responsebytesrate()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_responses_rate", stats.get_responsesrate()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("spillover_threshold", stats.get_sothreshold()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}

					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_packets_received", stats.get_totalpktsrecvd()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_packets_sent", stats.get_totalpktssent()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_request_bytes", stats.get_totalrequestbytes()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_requests", stats.get_totalrequests()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_response_bytes", stats.get_totalresponsebytes()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_responses", stats.get_totalresponses()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_hits", stats.get_tothits()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("total_spillovers", stats.get_totspillovers()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try {
						resource.addMetric(virtualServerDefinition.toMetric("health", stats.get_vslbhealth()));
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}

					// Same version gates as the configuration metrics, nested here so these
					// statistics metrics need both a matched record and version 10.1 or later.
					if(version >= 10.1) {
						try {
							resource.addMetric(virtualServerDefinition.toMetric("active_services", stats.get_actsvcs()));
						} catch(Exception e) {
							ExUnoLogger.debug(exceptionMessage, e);
						}
						
						try {
							resource.addMetric(virtualServerDefinition.toMetric("inactive_services", stats.get_inactsvcs()));
						} catch(Exception e) {
							ExUnoLogger.debug(exceptionMessage, e);
						}
						
						try {
							resource.addMetric(virtualServerDefinition.toMetric("surge_queue_length", stats.get_surgecount()));
						} catch(Exception e) {
							ExUnoLogger.debug(exceptionMessage, e);
						}
						
						try {
							resource.addMetric(virtualServerDefinition.toMetric("services_surge_queue_length", stats.get_svcsurgecount()));
						} catch(Exception e) {
							ExUnoLogger.debug(exceptionMessage, e);
						}
						
						try {
							resource.addMetric(virtualServerDefinition.toMetric("requests_waiting", stats.get_vsvrsurgecount()));
						} catch(Exception e) {
							ExUnoLogger.debug(exceptionMessage, e);
						}
					}
					
					// This is for version 11.0 and later.
					if(version >= 11.0) {
						// Requires version 11.0 or later as well as a matched statistics record.
						try {
							resource.addMetric(virtualServerDefinition.toMetric("total_backup_diversions", stats.get_totvserverdownbackuphits()));
						} catch(Exception e) {
							ExUnoLogger.debug(exceptionMessage, e);
						}
					}
				} else {
					// Logged at debug rather than warn because missing statistics still leave a
					// usable resource with its configuration metrics.
					ExUnoLogger.debug("We did not receive any statistics about the Citrix NetScaler Load Balancing Virtual Server with name <" + name + "> from <" + ip + ">.");
				}
				
				// The DNS profile name comes from the configuration record, so it is added for
				// version 11.0 and later whether or not statistics matched.
				if(version >= 11.0) {
					/* START OPTIONAL NON-REQUIRED METRICS */
					try {
						// Follows the optional rule: added only when non-null.
						final String value = server.get_dnsprofilename();
						if(value != null) {
							resource.addMetric(virtualServerDefinition.toMetric("dns_profile_name", value));
						}
					} catch(Exception e) {
						ExUnoLogger.debug(exceptionMessage, e);
					}
					/* END OPTIONAL NON-REQUIRED METRICS */
				}
				
				// Marked as emitted only after all metrics are attached, so resourceKeys holds
				// exactly the IDs of resources placed in some node's list.
				resourceKeys.add(resource.getUniqueId());
				resources.add(resource);
			}
			
			// Stored even when empty, as happens when every configuration was dropped as
			// unreadable or as a duplicate from an earlier node.
			output.put(ip, resources);
		}
		
		// Called once, after every node, because it takes the complete per-node unique ID sets
		// together with the full output map and the virtual server resource type constant.
		CollectionHelper.detectHighAvailabilityConfigurationMismatch(ipToUniqueIds, output, Constants.RESOURCE_VIRTUAL_SERVER_TYPE);
		
		// The returned map is the same instance passed to the helper above.
		return output;
	}
}
