/*
 * Turns live NetScaler appliance data into one monitoring resource per appliance IP, keyed the
 * same way as the connection map it is given. For each connection, the single static method reads
 * the version, hardware, system configuration, event list and system statistics through NITRO. It
 * merges in the HA node record supplied for that IP and adds each value as a metric named by the
 * appliance definition. The parsed version, raised to a supported minimum when lower, decides
 * whether a few newer configuration and HA fields are read. Each fetch and each metric sits in its
 * own try block, so a failing call is logged at debug level and skipped while the rest of the
 * resource is still built; only a failure to build the definition itself escapes to the caller.
 */
package com.garterel.citrix.netscaler.collection;

import com.garterel.citrix.netscaler.CollectionHelper;
import com.garterel.citrix.netscaler.Constants;
import com.garterel.citrix.netscaler.definitions.ApplianceDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;
import com.pelvaro.netscaler.nitro.resource.config.ha.hanode;
import com.pelvaro.netscaler.nitro.resource.config.ns.nsconfig;
import com.pelvaro.netscaler.nitro.resource.config.ns.nsevents;
import com.pelvaro.netscaler.nitro.resource.config.ns.nshardware;
import com.pelvaro.netscaler.nitro.resource.config.ns.nsversion;
import com.pelvaro.netscaler.nitro.resource.stat.ns.ns_stats;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains logic for building appliance 
 * {@link ExUnoResource} objects using the 
 * {@link com.garterel.citrix.netscaler.definitions.ApplianceDefinition ApplianceDefinition} 
 * as a schema.
 */
public class Appliance {

	/**
	 * Mass-creates {@link ExUnoResource} objects for each NITRO service connection, 
	 * using the schema in {@link com.garterel.citrix.netscaler.definitions.ApplianceDefinition ApplianceDefinition.java}.
	 * 
	 * @param ipToNitroService - NITRO service connections keyed by appliance IP
	 * @param haNodeResults - high availability node results keyed by appliance IP
	 * @return result Map of appliance IP to the resource bound to the Appliance Definition
	 * @throws ExUnoException if a resource definition cannot be created or a definition consistency problem is encountered
	 */
	public static HashMap<String, IResource> getResources(Map<String, nitro_service> ipToNitroService, HashMap<String, hanode> haNodeResults) throws ExUnoException{
		
		// One entry is put here per connection entry, so the result has the same key set as
		// ipToNitroService; an empty connection map yields an empty result.
		HashMap<String, IResource> output = new HashMap<String, IResource>();
		
		// The definition is built once and shared by every appliance in the loop, so each resource
		// uses the same metric and event schema.
		ResourceDefinition applianceDefinition;
		try {
			applianceDefinition = ApplianceDefinition.getResourceDefinition();
		} catch (DuplicateEntryException e) {
			// A duplicate entry while building the schema is wrapped and thrown, which aborts the
			// whole call before any appliance is contacted.
			throw new ExUnoException(e);
		}
		
		// Appliances are handled one after another over the same definition; nothing carries from
		// one iteration to the next except the output map.
		for(Map.Entry<String, nitro_service> ipToNitroServiceEntry : ipToNitroService.entrySet()){

			String ip = ipToNitroServiceEntry.getKey();
			nitro_service nitroService   = ipToNitroServiceEntry.getValue();
			// haNodeResults must be a non-null map, since get is called on it for every IP. An IP
			// without an entry yields null, which skips the HA naming step and the whole HA metric
			// block below.
			hanode haNodeResult = haNodeResults.get(ip);
			
			//------------------------------------------------------------
			// Instance Name
			//------------------------------------------------------------
			String name = "Citrix NetScaler Appliance on " + ip;
			if (haNodeResult != null){
				try{
					String nodeName = haNodeResult.get_name();
					if (nodeName != null && !nodeName.isEmpty()){
						name = nodeName;
					}
				}
				catch (Exception e){
				}
			}
		
			// Built after the name is settled, so every later debug message identifies the
			// resource by the same name it is registered under.
			String exceptionMessage = "Encountered an exception when attempting to "
					+ "retrieve a metric for Citrix NetScaler Appliance resource with "
					+ "name <" + name + ">.";
			
			//------------------------------------------------------------
			// Create new resource instance of this definition
			//------------------------------------------------------------
			IMetric nameMetric = applianceDefinition.toMetric("name", name);
			// The name metric is attached when the resource is created, so it exists even if every
			// later NITRO call fails.
			ExUnoResource resource = applianceDefinition.toResource(name, nameMetric);
			
			String versionAsString = null;
			// Starts at the supported minimum so that, if the version cannot be fetched or read,
			// the version gates below behave as they would for the minimum supported release.
			Double versionAsDouble = Constants.MINIMUM_SUPPORTED_VERSION;
			
			//------------------------------------------------------------
			// NS Version
			//------------------------------------------------------------
			nsversion version = null;			
			try{
				// A failed fetch leaves version null; the version metric is then omitted and the
				// numeric version keeps its minimum default.
				version = nsversion.get(nitroService);
			}
			catch (Exception e){
				ExUnoLogger.debug(exceptionMessage, e);
			}
			
			if (version != null){
				try{
					// versionAsString is assigned before the metric is added, so even if adding
					// the metric throws, the string is still parsed below.
					versionAsString = version.get_version();
					resource.addMetric(applianceDefinition.toMetric("version", versionAsString));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
			}
			
			// Parsing happens only when a version string was obtained; otherwise the minimum
			// default already stands.
			if (versionAsString != null){
				try{
					// Double.parseDouble accepts only a plain numeric string such as "10.5";
					// anything else throws and falls back to the minimum. With "10.5", the value
					// stays 10.5 if it is at or above the minimum, passes the 10.1 HA gate and
					// fails the 11.0 configuration gate.
					versionAsDouble = Double.parseDouble(versionAsString);
				}
				catch (Exception e){
					versionAsDouble = Constants.MINIMUM_SUPPORTED_VERSION;
				}
				
				// Raises low values to the minimum, so the gates below never compare against
				// anything lower than it.
				if (versionAsDouble < Constants.MINIMUM_SUPPORTED_VERSION){
					versionAsDouble = Constants.MINIMUM_SUPPORTED_VERSION;
				}
			}
			
			//------------------------------------------------------------
			// Hardware Configuration
			//------------------------------------------------------------
			nshardware hardware = null;
			try{
				// Hardware is a separate NITRO call; if it fails, only the four hardware metrics
				// are missing and the rest of the resource is unaffected.
				hardware = nshardware.get(nitroService);
			}
			catch (Exception e){
				ExUnoLogger.debug("Encountered an exception when attempting to "
						+ "retrieve Hardware configuration information for appliance "
						+ "resource from <" + ip + ">.", e);
			}
			
			if (hardware != null){
			
				try{
					// Each metric has its own try so that one getter or conversion failing does
					// not stop the following metrics; the same pattern repeats throughout the
					// method.
					resource.addMetric(applianceDefinition.toMetric("host_id", hardware.get_hostid()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("serial_number", hardware.get_serialno()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("hardware_description", hardware.get_hwdescription()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("cpu_frequency", hardware.get_cpufrequncy()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
			}
			
			//------------------------------------------------------------
			// System Configuration
			//------------------------------------------------------------
			nsconfig configuration = null;
			
			try{
				// One fetch feeds the unconditional, optional and version-gated configuration
				// metrics below; if it fails, all of them are absent for this appliance.
				configuration = nsconfig.get(nitroService);
			}
			catch (Exception e){
				ExUnoLogger.debug(exceptionMessage, e);
			}
			
			// When the configuration fetch failed, this whole section, including the version-gated
			// fields, is skipped regardless of the version.
			if (configuration != null){
				
				try{
					resource.addMetric(applianceDefinition.toMetric("ip_address", configuration.get_ipaddress()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("netmask", configuration.get_netmask()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("system_type", configuration.get_systemtype()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					// The raw configuration value goes through a CollectionHelper conversion
					// before becoming a metric; if the conversion throws, only this metric is
					// skipped.
					resource.addMetric(applianceDefinition.toMetric("tagged_enabled", CollectionHelper.yesNoToBoolean(configuration.get_tagged())));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("client_ip_insertion_enabled", CollectionHelper.enabledDisabledToBoolean(configuration.get_cip())));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("secure_cookie_enabled", CollectionHelper.enabledDisabledToBoolean(configuration.get_securecookie())));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					// Unconditional values such as this one are passed straight to toMetric even
					// when the getter returns null; how a null is handled is left to toMetric.
					resource.addMetric(applianceDefinition.toMetric("maximum_connections", configuration.get_maxconn()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("maximum_requests", configuration.get_maxreq()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("cookie_version", configuration.get_cookieversion()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("minimum_path_mtu", configuration.get_pmtumin()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("timezone", configuration.get_timezone()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("maximum_shared_quota_client_grant", configuration.get_grantquotamaxclient()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("maximum_exclusive_quota_client_grant", configuration.get_exclusivequotamaxclient()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("shared_quota_spillover_grant", configuration.get_grantquotaspillover()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("exclusive_quota_spillover_grant", configuration.get_exclusivequotaspillover()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("flags", configuration.get_flags()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				//---------------------------------------
				// Optional values, only added when present
				//---------------------------------------
				
				try{
					// Values in this group are read into a local first and added only when
					// non-null, so an unset field produces no metric rather than a metric built
					// from null.
					Boolean value = configuration.get_force();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("force_enabled", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					String value = configuration.get_level();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("level", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					Long value = configuration.get_nsvlan();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("netscaler_vlan", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					String[] value = configuration.get_ifnum();
					if (value != null){
						
						// Joins the interface entries into a comma-separated list: entries "1/1"
						// and "1/2" build "1/1, 1/2, ". Trimming gives "1/1, 1/2," and dropping
						// the last character gives "1/1, 1/2".
						String interfaces = "";
						for (String entry : value){
							interfaces += entry + ", ";
						}
						interfaces = interfaces.trim();
						
						// drop the trailing comma left after trimming
						if (!interfaces.isEmpty()){
							// The emptiness check covers a zero-length array, where the built
							// string stays empty and substring would otherwise get a negative end.
							// In that case an empty string is still added as the metric; only a
							// null array suppresses it.
							interfaces = interfaces.substring(0, interfaces.length() - 1);
						}
						
						resource.addMetric(applianceDefinition.toMetric("interfaces_bound_to_nsvlan", interfaces));
						
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					// Same join as the interface list, with each port turned into text by string
					// concatenation; ports 80 and 8080 give "80, 8080", and a null element appears
					// as "null".
					Integer[] value = configuration.get_httpport();
					if (value != null){
						
						String ports = "";
						for (Integer port : value){
							ports += port + ", ";
						}
						ports = ports.trim();
						
						// drop the trailing comma left after trimming
						if (!ports.isEmpty()){
							ports = ports.substring(0, ports.length() - 1);
						}
						
						resource.addMetric(applianceDefinition.toMetric("http_ports", ports));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					String value = configuration.get_cipheader();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("client_ip_header_string", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					String value = configuration.get_ftpportrange();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("ftp_port_range", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					String value = configuration.get_crportrange();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("cache_redirection_port_range", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					String value = configuration.get_config1();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("configuration_location_1", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					String value = configuration.get_config2();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("configuration_location_2", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					String value = configuration.get_outtype();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("configuration_diff_output_format", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					Boolean value = configuration.get_ignoredevicespecific();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("suppress_device_specific_differences_enabled", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					String value = configuration.get_mappedip();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("system_mapped_ip", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					Long value = configuration.get_range();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("mapped_ip_range", value));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				// These two fields are read only when the version is at least 11.0 after raising;
				// an appliance whose version could not be read stays at the minimum default and is
				// gated on that.
				if (versionAsDouble >= 11.0){
				
					try{
						resource.addMetric(applianceDefinition.toMetric("config_changed_true", configuration.get_configchanged()));
					}
					catch (Exception e){
						ExUnoLogger.debug(exceptionMessage, e);
					}
					
					try{
						// Unlike the optional values above, a null here is replaced by a fixed
						// message, so on a qualifying version this metric is present whenever the
						// calls themselves succeed.
						String value = configuration.get_config();
						if (value == null){
							value = "No configuration file specified.";
						}
						resource.addMetric(applianceDefinition.toMetric("weak_password_configuration_file", value));
					}
					catch (Exception e){
						ExUnoLogger.debug(exceptionMessage, e);
					}
				
				}
				
			}
			
			//------------------------------------------------------------
			// High Availability Node
			//------------------------------------------------------------
			
			if (haNodeResult != null){
				
				// Reached only when an HA record exists for this IP; every metric here comes from
				// that record rather than from a NITRO call made in this method.
				try{
					resource.addMetric(applianceDefinition.toMetric("node_state", haNodeResult.get_hastatus()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("master_state", haNodeResult.get_state()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					// The failsafe value goes through an on/off conversion, while inc and haprop
					// below go through the enabled/disabled one.
					resource.addMetric(applianceDefinition.toMetric("fail_safe_mode_enabled", CollectionHelper.onOffToBoolean(haNodeResult.get_failsafe())));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("ssl_card_present", haNodeResult.get_ssl2()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("inc_state_enabled", CollectionHelper.enabledDisabledToBoolean(haNodeResult.get_inc())));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("hello_interval", haNodeResult.get_hellointerval()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("dead_interval", haNodeResult.get_deadinterval()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					String value = haNodeResult.get_enaifaces();
					if (value != null){
						// Each single space is replaced with a comma and space, so "1/1 1/2"
						// becomes "1/1, 1/2"; consecutive spaces are each replaced and give
						// repeated separators. The same conversion is applied to the other four
						// interface lists below.
						resource.addMetric(applianceDefinition.toMetric("enabled_interfaces", value.replaceAll(" ", ", ")));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					String value = haNodeResult.get_disifaces();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("disabled_interfaces", value.replaceAll(" ", ", ")));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					String value = haNodeResult.get_hamonifaces();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("ha_monitored_interfaces", value.replaceAll(" ", ", ")));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					String value = haNodeResult.get_ifaces();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("interfaces", value.replaceAll(" ", ", ")));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					String value = haNodeResult.get_pfifaces();
					if (value != null){
						resource.addMetric(applianceDefinition.toMetric("partial_failure_interfaces", value.replaceAll(" ", ", ")));
					}
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				
				try{
					resource.addMetric(applianceDefinition.toMetric("ha_propagation_enabled", CollectionHelper.enabledDisabledToBoolean(haNodeResult.get_haprop())));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				// The flip counters are read only when the version is at least 10.1 after raising,
				// so a version of exactly 10.1 includes them.
				if (versionAsDouble >= 10.1){
				
					try{
						// Like the other HA values, these come from the HA record passed in, so
						// the version gate only decides whether they are read, not where they come
						// from.
						resource.addMetric(applianceDefinition.toMetric("max_flips", haNodeResult.get_maxflips()));
					}
					catch (Exception e){
						ExUnoLogger.debug(exceptionMessage, e);
					}
				
					try{
						resource.addMetric(applianceDefinition.toMetric("current_flips_count", haNodeResult.get_curflips()));
					}
					catch (Exception e){
						ExUnoLogger.debug(exceptionMessage, e);
					}
				
				}
				
			}

			//------------------------------------------------------------
			// Events / Event Definitions
			//------------------------------------------------------------
			nsevents[] events = null;
			
			try{
				// The fetch and the loop share one try block. Any exception, including one thrown
				// while handling a single event, ends event processing for this appliance, and
				// later events are not examined.
				events = nsevents.get(nitroService);
				
				// Both checks run for every event, so one event whose text contains both markers
				// raises both a throughput event and a PPS event.
				for (nsevents event : events){
					
					long deviceId = event.get_devid();
					String devName = event.get_devname();
					String eventText = event.get_text();
					long eventCode = event.get_eventcode();
					long eventNumber = event.get_eventno();
					long timestamp = event.get_time();
					
					// The match tests the Constants markers as substrings of the event text; a
					// null text throws here and ends the loop through the shared catch.
					if (eventText.contains(Constants.EVENT_THROUGHPUT_REACHED)){
						// The event message names the device by the event's device name rather
						// than by the resource name.
						resource.addEvent(applianceDefinition.getEventDefinition("throughput_exceeded").toEvent("Throughput rate for " + devName + " has exceeded licensed amount. Packets may have been dropped."));
					}
					
					if (eventText.contains(Constants.EVENT_PPS_REACHED)){
						resource.addEvent(applianceDefinition.getEventDefinition("pps_exceeded").toEvent("PPS for " + devName + " has exceeded licensed amount. Packets may have been dropped."));
					}
					
				}
			}
			catch (Exception e){
				ExUnoLogger.debug(exceptionMessage, e);
			}
			
			
			//------------------------------------------------------------
			// Stats
			//------------------------------------------------------------
			ns_stats stats = null;
			try{
				// Statistics come from one more fetch; when it fails, every statistic metric and
				// both HA state events are absent.
				stats = ns_stats.get(nitroService);
			}
			catch (Exception e){
				ExUnoLogger.debug(exceptionMessage, e);
			}
			
			if (stats != null){
				try{
					// Statistics are copied one to one from ns_stats getters into metrics of
					// matching names, each in its own try, from this cache figure down to the
					// application firewall rates at the end.
					resource.addMetric(applianceDefinition.toMetric("cache_64_max_memory_kb", stats.get_cache64maxmemorykb()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cache_hits_rate", stats.get_cachehitsrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cache_max_memory_active_kb", stats.get_cachemaxmemoryactivekb()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cache_max_memory_kb", stats.get_cachemaxmemorykb()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cache_misses_rate", stats.get_cachemissesrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cache_percent_origin_bandwidth_saved", stats.get_cachepercentoriginbandwidthsaved()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cache_tot_hits", stats.get_cachetothits()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cache_tot_misses", stats.get_cachetotmisses()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cache_utilized_memory_kb", stats.get_cacheutilizedmemorykb()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("comp_ratio", stats.get_compratio()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("comp_total_data_compression_ratio", stats.get_comptotaldatacompressionratio()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cpu_usage", stats.get_cpuusage()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("cpu_usage_pcnt", stats.get_cpuusagepcnt()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("del_cmp_ratio", stats.get_delcmpratio()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("disk_0_avail", stats.get_disk0avail()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("disk_0_per_usage", stats.get_disk0perusage()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("disk_1_avail", stats.get_disk1avail()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("disk_1_per_usage", stats.get_disk1perusage()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("ha_cur_master_state", stats.get_hacurmasterstate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					// The metric is built first and its string value read back from it, so the
					// event checks below compare the same value that the metric records.
					IMetric stateMetric = applianceDefinition.toMetric("ha_cur_state", stats.get_hacurstate());
					String curState = stateMetric.getStringValue();
					// The metric is added before the state checks, so it is kept even if a check
					// throws, for example when the read-back value is null.
					resource.addMetric(stateMetric);
					
					// A DISABLED state raises the dedicated event here and also matches the
					// failure list below, so that state produces two events.
					if (curState.equalsIgnoreCase("DISABLED")){
						resource.addEvent(applianceDefinition.getEventDefinition("ha_disabled").toEvent("High availability for this node has been manually disabled."));
					}
					
					// The comparison ignores case, so "disabled" and "DISABLED" are handled the
					// same; states outside this list raise no event.
					if (
							curState.equalsIgnoreCase("DISABLED")
							|| curState.equalsIgnoreCase("PARTIALFAIL")
							|| curState.equalsIgnoreCase("COMPLETEFAIL")
							|| curState.equalsIgnoreCase("PARTIALREMOTEFAILSSL")
							|| curState.equalsIgnoreCase("ROUTEMONITORFAIL")
							){
						// The failure event carries the state as read from the metric, for example
						// "This high availability node has failed with state <PARTIALFAIL>.".
						resource.addEvent(applianceDefinition.getEventDefinition("ha_failure").
								toEvent("This high availability node has failed with state <" + curState + ">."));
					}

				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}
				
				try{
					resource.addMetric(applianceDefinition.toMetric("http_requests_rate", stats.get_httprequestsrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("http_responses_rate", stats.get_httpresponsesrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("http_rx_request_bytes_rate", stats.get_httprxrequestbytesrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("http_rx_response_bytes_rate", stats.get_httprxresponsebytesrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("http_tot_requests", stats.get_httptotrequests()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("http_tot_responses", stats.get_httptotresponses()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("http_tot_rx_request_bytes", stats.get_httptotrxrequestbytes()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("http_tot_rx_response_bytes", stats.get_httptotrxresponsebytes()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("mem_usage_pcnt", stats.get_memusagepcnt()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("mem_use_in_mb", stats.get_memuseinmb()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("mgmt_cpu_usage_pcnt", stats.get_mgmtcpuusagepcnt()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("misc_counter_0", stats.get_misccounter0()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("misc_counter_1", stats.get_misccounter1()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("num_cpus", stats.get_numcpus()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("pkt_cpu_usage_pcnt", stats.get_pktcpuusagepcnt()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("res_cpu_usage", stats.get_rescpuusage()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("res_cpu_usage_pcnt", stats.get_rescpuusagepcnt()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("res_mem_usage", stats.get_resmemusage()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("rx_mbits_rate", stats.get_rxmbitsrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("ssl_cards", stats.get_sslcards()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("ssl_num_cards_up", stats.get_sslnumcardsup()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("ssl_session_hits_rate", stats.get_sslsessionhitsrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("ssl_tot_session_hits", stats.get_ssltotsessionhits()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("ssl_tot_transactions", stats.get_ssltottransactions()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("ssl_transactions_rate", stats.get_ssltransactionsrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("tcp_cur_client_conn", stats.get_tcpcurclientconn()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("tcp_cur_client_conn_established", stats.get_tcpcurclientconnestablished()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("tcp_cur_server_conn", stats.get_tcpcurserverconn()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("tcp_cur_server_conn_established", stats.get_tcpcurserverconnestablished()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("tot_rx_mbits", stats.get_totrxmbits()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("tot_tx_mbits", stats.get_tottxmbits()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("tx_mbits_rate", stats.get_txmbitsrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					// The application firewall counters follow the same pattern as the rest, each
					// total paired with a rate metric read from its own getter.
					resource.addMetric(applianceDefinition.toMetric("app_firewall_requests", stats.get_appfirewallrequests()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("app_firewall_requests_rate", stats.get_appfirewallrequestsrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("app_firewall_responses", stats.get_appfirewallresponses()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("app_firewall_responses_rate", stats.get_appfirewallresponsesrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("app_firewall_aborts", stats.get_appfirewallaborts()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("app_firewall_aborts_rate", stats.get_appfirewallabortsrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("app_firewall_redirects", stats.get_appfirewallredirects()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

				try{
					resource.addMetric(applianceDefinition.toMetric("app_firewall_redirects_rate", stats.get_appfirewallredirectsrate()));
				}
				catch (Exception e){
					ExUnoLogger.debug(exceptionMessage, e);
				}

			}
			
			//------------------------------------------------------------
			// Add resource to the result Map
			//------------------------------------------------------------
			output.put(ip, resource);
		}

		// Every IP in the connection map has an entry here, even when all its NITRO calls failed;
		// such a resource holds the name metric plus any metrics taken from its HA record.
		return output;
	}
	
}
