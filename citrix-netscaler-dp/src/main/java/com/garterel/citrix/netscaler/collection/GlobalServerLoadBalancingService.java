/*
 * Collects GSLB service resources from each NetScaler in the map and returns one list per
 * NetScaler IP. Every input IP gets an entry, and that list is empty when the configuration fetch
 * throws or returns null. For each NetScaler the configured services are fetched first, then their
 * statistics are fetched and indexed by "ip:port" so each configuration entry can pick up its
 * counters. Each service becomes a resource identified by its name, IP and port. The set of unique
 * IDs spans all NetScalers, so a service reported by several of them is kept only once.
 */
package com.garterel.citrix.netscaler.collection;

import com.garterel.citrix.netscaler.CollectionHelper;
import com.garterel.citrix.netscaler.definitions.GSLBServiceDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;
import com.pelvaro.netscaler.nitro.resource.config.gslb.gslbservice;
import com.pelvaro.netscaler.nitro.resource.stat.gslb.gslbservice_stats;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Creates and adds the global load balancing service resources.
 */
public class GlobalServerLoadBalancingService {
	/**
	 * Collects and returns the gslb service resources for each NetScaler.
	 * 
	 * @param 	ipToNitroService		A mapping of NetScaler IP addresses to nitro service objects. 
	 * 									The Nitro service objects are used to login to the NetScalers.
	 * @return	gslbService			 	A list of collected load balancing service resources for each 
	 * 									NetScaler.
	 * @throws 	ExUnoException			If the resource definition cannot be loaded.
	 */
	public static HashMap<String, ArrayList<IResource>> getResources(HashMap<String, nitro_service> ipToNitroService) throws ExUnoException {
		// Keyed by NetScaler IP; each value holds the resources collected from that NetScaler.
		HashMap<String, ArrayList<IResource>> output = new HashMap<String, ArrayList<IResource>>();
		// Holds the unique IDs of every resource added so far and is shared across all NetScalers
		// rather than reset per IP, so the first NetScaler in the map's iteration order that
		// reports a given service keeps it and later ones skip it.
		HashSet<String> resourceKeys = new HashSet<String>();
		ResourceDefinition gslbServiceDefinition = null;

		// Loads the resource definition
		try {
			// The definition builds every metric, event and resource below, so a failure here
			// aborts the whole collection instead of a single NetScaler.
			gslbServiceDefinition = GSLBServiceDefinition.getResourceDefinition();
		} catch (DuplicateEntryException e) {
			throw new ExUnoException(e);
		}
		
		for(Map.Entry<String, nitro_service> ipToNitroServiceEntry : ipToNitroService.entrySet()) {
			String ip = ipToNitroServiceEntry.getKey();
			nitro_service nitroService = ipToNitroServiceEntry.getValue();
			gslbservice[] services;
			
			try {
				// Any failure fetching configuration is logged at debug level and skips only this
				// NetScaler; the loop goes on with the next IP.
				services = gslbservice.get(nitroService);
			} catch (Exception e) { 
				ExUnoLogger.debug("Encountered an exception when attempting to retrieve configuration information for Citrix NetScaler " +
						"Global Service Load Balancing Service resources from <" + ip + ">.", e);
				
				// An empty list, rather than a missing key, marks this NetScaler as polled with
				// nothing collected.
				output.put(ip, new ArrayList<IResource>());
				continue;
			}
			
			// A null array is handled like a failed fetch, but logged as a warning.
			if(services == null) {
				ExUnoLogger.warn("Received a null result when attempting to retrieve configuration information about Citrix NetScaler " +
						"Global Service Load Balancing Service resources from <" + ip + ">.");
				
				output.put(ip, new ArrayList<IResource>());
				continue;
			}
			
			/* 
			 * Creates a mapping of gslbservice_stats values to their ips/ports, so that statistics
			 * can be matched with the configurations.
			 */
			HashMap<String, gslbservice_stats> socketAddressToStatistics = new HashMap<String, gslbservice_stats>();
			ArrayList<IResource> resources = new ArrayList<IResource>();
			
			try {
				// Statistics are optional: if this call throws, the catch below only logs it and
				// the services are still collected, just without statistic metrics.
				gslbservice_stats[] serviceStatistics = gslbservice_stats.get(nitroService);
				
				if(serviceStatistics != null) {
					for(gslbservice_stats stats : serviceStatistics) {
						String socketAddress = stats.get_primaryipaddress() + ":" + stats.get_primaryport();
						
						// Ensures that duplicate keys are not used causing potentially overwritten data.
						if(socketAddressToStatistics.containsKey(socketAddress)) {
							// When two statistics entries share an address, the first one read is
							// kept and any later ones are dropped.
							ExUnoLogger.warn("socketAddressToStatistics map already contains key \"" + socketAddress + 
									"\". Aborting insert to prevent overwriting data.");
						} else {
							socketAddressToStatistics.put(socketAddress, stats);
						}
					}
				}
				
			} catch (Exception e) { 
				ExUnoLogger.debug("Encountered an exception when attempting to retrieve statistics for Citrix NetScaler " +
						"Global Service Load Balancing Service resources from <" + ip + ">.", e);
			}
			
			for(gslbservice entry : services) {
				String name;
				String serviceIp;
				Integer port;
				String socketAddress;
				
				try {
					// These three fields form both the resource identity and the statistics key;
					// if any getter throws, the whole service is skipped because no resource can
					// be built without them.
					name = entry.get_servicename();
					serviceIp = entry.get_ipaddress();
					port = entry.get_port();
					socketAddress = serviceIp + ":" + port;
				} catch (Exception e) {
					ExUnoLogger.warn("Encountered an exception when attempting to access the fields required to create a Citrix NetScaler " +  
							"Global Service Load Balancing Service resource returned from <" + ip + ">.", e);
					continue;
				}
				
				// Built once per service and reused by every metric's catch block below.
				String exceptionMessage = "Encountered an exception when attempting to retrieve a metric for Citrix NetScaler " + 
						"Global Service Load Balancing Service resource with name <" + name +"> returned from <" + ip + ">.";
				
				// Creates or retrieves the unique fields 
				IMetric ipMetric = gslbServiceDefinition.toMetric("ip_address", serviceIp);
				// Both metrics go to toResource together with the name, so the unique ID derives
				// from name, IP and port.
				IMetric portMetric = gslbServiceDefinition.toMetric("port", port); 	
				
				/* Creates a resource using a combination of attributes that should be unique across all netscalers. */
				ExUnoResource resource = gslbServiceDefinition.toResource(name, ipMetric, portMetric);
				
				// Prevents adding a load balancing service resource when one already exists (duplicate resources are not valid)
				if(resourceKeys.contains(resource.getUniqueId())) {
					// The skip happens before any metric is added, so the duplicate's data is
					// discarded rather than merged into the resource already kept.
					ExUnoLogger.debug("Avoiding the creation of gslb_service" + 
							" resource with unique ID <" + resource.getUniqueId() + ">, as one already exists.");
					continue;
				}			
				
				// Adds the configuration metric
				resource.addMetric(gslbServiceDefinition.toMetric("name", name));
				
				// Each optional metric sits in its own try block, so a throwing getter or
				// conversion loses only that metric, not the resource. The state text is turned
				// into a boolean by CollectionHelper.
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("state_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_state())));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e);	}
				
				// Adds a metric and event for the service state
				try {
					String value = entry.get_svreffgslbstate();
					resource.addMetric(gslbServiceDefinition.toMetric("server_effective_gslb_state", value));
					
					// Any state other than UP, compared ignoring case, also raises a
					// gslb_service_down event that carries the state text. For example, "up" adds
					// no event and "DOWN" adds one.
					if(!value.equalsIgnoreCase("UP")) {
						resource.addEvent(gslbServiceDefinition.getEventDefinition("gslb_service_down")
								.toEvent("Global load balancing service is in the <" + value + "> state."));
					}
					
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					String value = entry.get_cnameentry();
					// A missing CNAME entry is recorded as an empty string, so the
					// canonical_name_entry metric is still emitted instead of holding null.
					if(value == null) {
						value = "";
					}
					
					resource.addMetric(gslbServiceDefinition.toMetric("canonical_name_entry", value));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("service_type", entry.get_servicetype()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("gslb_type", entry.get_gslb()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("max_clients", entry.get_maxclient()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }

				try {
					resource.addMetric(gslbServiceDefinition.toMetric("server_name", entry.get_servername()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("site_name", entry.get_sitename()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("max_bandwidth", entry.get_maxbandwidth()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("public_ip", entry.get_publicip()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("public_port", entry.get_publicport()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("site_persistence", entry.get_sitepersistence()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("max_aaa_users", entry.get_maxaaausers()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbServiceDefinition.toMetric("monitor_threshold", entry.get_monthreshold()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }

				
				/* Adds the statistics metrics */
				if(socketAddressToStatistics.containsKey(socketAddress)) {
					// Reached only when a statistics entry has the same "ip:port" key as this
					// service; unmatched services carry configuration metrics only.
					gslbservice_stats stats = socketAddressToStatistics.get(socketAddress);
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("current_client_connections", stats.get_curclntconnections()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("current_load", stats.get_curload()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("current_server_connections", stats.get_cursrvrconnections()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("established_connections", stats.get_establishedconn()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("total_request_bytes", stats.get_totalrequestbytes()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("request_bytes_rate", stats.get_requestbytesrate()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("total_requests", stats.get_totalrequests()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("requests_rate", stats.get_requestsrate()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("total_response_bytes", stats.get_totalresponsebytes()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("response_bytes_rate", stats.get_responsebytesrate()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("total_responses", stats.get_totalresponses()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("responses_rate", stats.get_responsesrate()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("virtual_server_service_hits", stats.get_vsvrservicehits()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
					
					try { resource.addMetric(gslbServiceDefinition.toMetric("virtual_server_service_hits_rate", stats.get_vsvrservicehitsrate()));
					} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e); }
				}
								
				// The ID is recorded only once the resource is complete and kept, so the duplicate
				// check above sees only resources actually added.
				resourceKeys.add(resource.getUniqueId());
				resources.add(resource);
			}
			
			// Stores this NetScaler's list, which is empty if every service was skipped.
			output.put(ip, resources);
		}
		
		return output;
	}
}
