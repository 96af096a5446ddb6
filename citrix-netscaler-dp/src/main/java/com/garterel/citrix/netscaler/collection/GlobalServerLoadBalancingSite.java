/*
 * Collects GSLB site resources from each NetScaler in the map and returns one list per NetScaler
 * IP. Every input IP gets an entry, and that list is empty when the site configuration fetch
 * throws or returns null. Site statistics are fetched after the configuration and indexed by site
 * IP so each configured site can pick up its counters. Each site becomes a resource identified by
 * its name and IP, deduplicated across all NetScalers through one shared set of unique IDs. The
 * version argument only decides whether the cluster IP fields are read.
 */
package com.garterel.citrix.netscaler.collection;

import com.garterel.citrix.netscaler.CollectionHelper;
import com.garterel.citrix.netscaler.definitions.GSLBSiteDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;
import com.pelvaro.netscaler.nitro.resource.config.gslb.gslbsite;
import com.pelvaro.netscaler.nitro.resource.stat.gslb.gslbsite_stats;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Creates and adds the global load balancing site resources.
 */
public class GlobalServerLoadBalancingSite {
	/**
	 * Returns a list of global server load balancing site resources for 
	 * each NetScaler.
	 * 
	 * @param 	ipToNitroService			A mapping of NetScaler IP addresses to nitro service objects. 
	 * 										The Nitro service objects are used to login to the NetScalers.
	 * @param	version						The version of the NetScaler due to differences in 
	 * 										available APIs.
	 * @return	gslbSite					A list of global server load balancing site 
	 * 										resources for each NetScaler.
	 * @throws 	ExUnoException				If the resource definition cannot be loaded.
	 */
	public static HashMap<String, ArrayList<IResource>> getResources(HashMap<String, nitro_service> ipToNitroService, Double version) throws ExUnoException {
		// Keyed by NetScaler IP; each value holds the site resources collected from that
		// NetScaler.
		HashMap<String, ArrayList<IResource>> output = new HashMap<String, ArrayList<IResource>>();
		// Shared across every NetScaler rather than reset per IP, so a site reported by several of
		// them is kept only under the first one in the map's iteration order.
		HashSet<String> resourceKeys = new HashSet<String>();
		ResourceDefinition gslbSiteDefinition = null;

		// Loads the resource definition
		try {
			// Every metric and resource below comes from this definition, so a failure here aborts
			// collection for all NetScalers.
			gslbSiteDefinition = GSLBSiteDefinition.getResourceDefinition();
		} catch (DuplicateEntryException e) {
			throw new ExUnoException(e);
		}
		
		for(Map.Entry<String, nitro_service> ipToNitroServiceEntry : ipToNitroService.entrySet()) {
			String ip = ipToNitroServiceEntry.getKey();
			nitro_service nitroService = ipToNitroServiceEntry.getValue();
			gslbsite[] sites;
			
			try {
				// A failure here is logged at debug level, and this NetScaler is recorded with an
				// empty list before moving on to the next IP.
				sites = gslbsite.get(nitroService);
			} catch (Exception e) { 
				ExUnoLogger.debug("Encountered an exception when attempting to retrieve configuration information for Citrix NetScaler " +
						"Global Service Load Balancing Site resources from <" + ip + ">.", e);
				
				output.put(ip, new ArrayList<IResource>());
				continue;
			}
			
			// A null array is handled like a failed fetch, but logged as a warning.
			if(sites == null) {
				ExUnoLogger.warn("Received a null result when attempting to retrieve configuration information about Citrix NetScaler " +
						"Global Service Load Balancing Site resources from <" + ip + ">.");
				
				output.put(ip, new ArrayList<IResource>());
				continue;
			}
			
			/* 
			 * Creates a mapping of gslbsite statistics values to their site IPs, so that statistics
			 * can be matched with the configurations.
			 */
			HashMap<String, gslbsite_stats> ipToStatistics = new HashMap<String, gslbsite_stats>();
			ArrayList<IResource> resources = new ArrayList<IResource>();
			
			try {
				// Statistics are optional: if this call throws, the catch below only logs it and
				// the sites are still collected without statistic metrics.
				gslbsite_stats[] siteStatistics = gslbsite_stats.get(nitroService);
				
				if(siteStatistics != null) {
					for(gslbsite_stats stats : siteStatistics) {
						// Keyed by the site IP string alone; because put is unconditional, a later
						// statistics entry with the same IP replaces an earlier one.
						ipToStatistics.put(stats.get_siteipstr(), stats);
					}
				}
				
			} catch (Exception e) { 
				ExUnoLogger.debug("Encountered an exception when attempting to retrieve statistics for Citrix NetScaler " +
						"Global Service Load Balancing Site resources from <" + ip + ">.", e);
			}
			
			for(gslbsite entry : sites) {
				String name;
				String siteIp;
				
				try {
					// The name and IP are needed for the resource identity and the statistics
					// lookup; if either getter throws, the site is skipped entirely.
					name = entry.get_sitename();
					siteIp = entry.get_siteipaddress();
				} catch (Exception e) {
					ExUnoLogger.warn("Encountered an exception when attempting to access the fields required to create a Citrix NetScaler " +  
							"Global Service Load Balancing Site resource returned from <" + ip + ">.", e);
					continue;
				}
				
				// Built once per site and reused by every metric's catch block below.
				String exceptionMessage = "Encountered an exception when attempting to retrieve a metric for Citrix NetScaler " + 
						"Global Service Load Balancing Site resource with name <" + name +"> returned from <" + ip + ">.";
				
				// Creates or retrieves the unique field for the resource 
				IMetric ipMetric = gslbSiteDefinition.toMetric("ip_address", siteIp); 	
				
				/* Creates a resource using a combination of attributes that should be unique across all netscalers. */
				ExUnoResource resource = gslbSiteDefinition.toResource(name, ipMetric);
				
				// Prevents adding a load balancing site resource when one already exists (duplicate resources are not valid)
				if(resourceKeys.contains(resource.getUniqueId())) {
					// The unique ID derives from the name plus the IP metric passed to toResource.
					// A site already added from any NetScaler is skipped before its metrics are
					// gathered, so its data is discarded rather than merged.
					ExUnoLogger.debug("Avoiding the creation of gslb_site" + 
							" resource with unique ID <" + resource.getUniqueId() + ">, as one already exists.");
					continue;
				}			
				
				// Adds the configuration metrics
				resource.addMetric(gslbSiteDefinition.toMetric("name", name));
				
				// Each optional metric has its own try block, so a failing getter or conversion
				// drops just that metric. The enabled/disabled text is turned into a boolean by
				// CollectionHelper.
				try {
					resource.addMetric(gslbSiteDefinition.toMetric("metric_exchange_enabled", 
							CollectionHelper.enabledDisabledToBoolean(entry.get_metricexchange())));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e);	}
				
				try {
					resource.addMetric(gslbSiteDefinition.toMetric("nw_metric_exchange_enabled", 
							CollectionHelper.enabledDisabledToBoolean(entry.get_nwmetricexchange())));
				} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbSiteDefinition.toMetric("session_exchange_enabled", 
							CollectionHelper.enabledDisabledToBoolean(entry.get_sessionexchange())));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e);	}
				
				try {
					resource.addMetric(gslbSiteDefinition.toMetric("status", entry.get_status()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e);	}
				
				try {
					resource.addMetric(gslbSiteDefinition.toMetric("site_type", entry.get_sitetype()));
				} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbSiteDefinition.toMetric("public_ip", entry.get_publicip()));
				} catch (Exception e) { ExUnoLogger.debug(exceptionMessage, e);	}
				
				try {
					resource.addMetric(gslbSiteDefinition.toMetric("trigger_monitor", entry.get_triggermonitor()));
				} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e); }
				
				try {
					resource.addMetric(gslbSiteDefinition.toMetric("persistence_mep_status", entry.get_persistencemepstatus()));
				} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
				
				try {
					String value = entry.get_parentsite();
					
					// Unlike most metrics here, parent_site is left out entirely when the getter
					// returns null instead of being recorded.
					if(value != null) {
						resource.addMetric(gslbSiteDefinition.toMetric("parent_site", value));
					}
				} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
				
				/* Adds the statistics metrics */
				if(ipToStatistics.containsKey(siteIp)) {
					// Reached only when a statistics entry's site IP string equals the configured
					// site IP; otherwise the resource keeps configuration metrics only.
					gslbsite_stats stats = ipToStatistics.get(siteIp);
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_current_client_connections", stats.get_sitecurclntconnections()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_current_server_connections", stats.get_sitecursrvrconnections()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_total_requests", stats.get_sitetotalrequests()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_requests_rate", stats.get_siterequestsrate()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_total_request_bytes", stats.get_sitetotalrequestbytes()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_request_bytes_rate", stats.get_siterequestbytesrate()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_total_responses", stats.get_sitetotalresponses()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_responses_rate", stats.get_siteresponsesrate()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_total_response_bytes", stats.get_sitetotalresponsebytes()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						resource.addMetric(gslbSiteDefinition.toMetric("site_response_bytes_rate", stats.get_siteresponsebytesrate()));
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
				}
				
				/* 
				 * Adds the netscaler 10.5 metrics (for version 10.5 and later only).
				 */
				if(version >= 10.5) {
					// Version gate: 10.1 skips both cluster IP metrics, while 10.5 or 11.0 reads
					// them. Each metric is added only when its getter returns non-null.
					try {
						String value = entry.get_clip();
	
						if(value != null) {
							resource.addMetric(gslbSiteDefinition.toMetric("site_cluster_ip_address", value));
						}
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
					
					try {
						String value = entry.get_publicclip();
	
						if(value != null) {
							resource.addMetric(gslbSiteDefinition.toMetric("public_cluster_ip", value));
						}
					} catch (Exception e) {	ExUnoLogger.debug(exceptionMessage, e);	}
				}
				
				// The ID is recorded only after the resource is complete and kept, so later
				// duplicates are checked against resources actually added.
				resourceKeys.add(resource.getUniqueId());
				resources.add(resource);
			}
			
			// Stores this NetScaler's list, which is empty if every site was skipped.
			output.put(ip, resources);
		}
		
		return output;
	}
}
