/*
 * Collects load-balancing services from several NetScaler appliances over NITRO and turns each
 * service into an ExUnoResource. It returns a map from each appliance key to that appliance's
 * resources. For each appliance it reads the service configuration, then reads the service
 * statistics separately, and joins the two on an "address:port" string so statistics metrics land
 * on the matching configured service. A set of unique IDs shared across all appliances stops a
 * service that several appliances report from being built more than once, while a per-appliance ID
 * map still records everything each appliance saw. Both maps go to CollectionHelper after the last
 * appliance is processed. A failed definition lookup is rethrown, while failed fetches and field
 * reads are logged and skipped.
 */
package com.garterel.citrix.netscaler.collection;

import com.garterel.citrix.netscaler.CollectionHelper;
import com.garterel.citrix.netscaler.Constants;
import com.garterel.citrix.netscaler.definitions.LoadBalancingServiceDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IResource;
import com.pelvaro.netscaler.nitro.resource.config.basic.service;
import com.pelvaro.netscaler.nitro.resource.stat.basic.service_stats;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Keeps no data between calls: its single static method builds fresh maps on every call and works
 * only on the arguments it is given.
 */
public class LoadBalancingService
{

    /**
     * Builds resources for every entry of ipToNitroService and returns a map keyed the same way. A
     * key whose configuration fetch throws or returns null maps to an empty list, and every other
     * key maps to the resources it contributed. The version is unboxed and compared against 10.1,
     * 10.5 and 11.0 to decide which newer fields are read. A DuplicateEntryException from the
     * definition lookup is rethrown as ExUnoException before any appliance is contacted.
     */
    public static HashMap<String, ArrayList<IResource>> getResources(HashMap<String, nitro_service> ipToNitroService, Double version) throws ExUnoException
    {
        // Gets exactly one put per processed appliance, on every path through the loop body, so
        // callers can look up any input key without a null check after a normal return.
        HashMap<String, ArrayList<IResource>> output = new HashMap<String, ArrayList<IResource>>();
        // Shared across all appliances rather than reset per appliance, so the first appliance to
        // report a unique ID owns that resource. Because HashMap iteration order is unspecified,
        // which appliance wins for a shared service depends on the order in which the entries are
        // iterated.
        HashSet<String> resourceKeys = new HashSet<String>();

        // Unlike resourceKeys, this records every unique ID an appliance returned, including IDs
        // whose resource was skipped as a duplicate. That makes it a full per-appliance view for
        // the comparison at the end. Appliances whose configuration fetch failed get no entry here
        // at all.
        HashMap<String, HashSet<String>> ipToUniqueIds = new HashMap<String, HashSet<String>>();

        ResourceDefinition serviceDefinition;

        try
        {
            // Fetched once and reused for every appliance and service, so all resources, metrics
            // and events are created from the same definition object.
            serviceDefinition = LoadBalancingServiceDefinition.getResourceDefinition();
        }
        catch (DuplicateEntryException e)
        {
            // Wrapping here aborts the whole collection, since without a definition no resource or
            // metric can be built for any appliance.
            throw new ExUnoException(e);
        }

        for (Map.Entry<String, nitro_service> ipToNitroServiceEntry : ipToNitroService.entrySet())
        {
            service[] services;
            String ip = ipToNitroServiceEntry.getKey();
            nitro_service nitroService = ipToNitroServiceEntry.getValue();

            try
            {
                // Returns every configured service on this appliance in one array; the statistics
                // are fetched by a separate call below and matched up afterwards.
                services = service.get(nitroService);

            }
            catch (Exception e)
            {
                // A failed fetch is logged only at debug level and the appliance is recorded with
                // an empty list, so one unreachable appliance does not stop collection from the
                // rest.
                ExUnoLogger.debug("Encountered an exception when attempting to retrieve configuration information for Citrix NetScaler Load Balancing Service resources from <" + ip + ">.", e);
                // The empty list keeps the key present in the output. The continue skips the
                // ipToUniqueIds entry, so this appliance takes no part in the per-appliance ID
                // sets.
                output.put(ip, new ArrayList<IResource>());
                continue;
            }

            if (services == null)
            {
                // A null array is handled the same way as an exception, but logged at warn level
                // instead of debug.
                ExUnoLogger.warn("Received a null result when attempting to retrieve configuration information about Citrix NetScaler Load Balancing Service resources from <" + ip + ">.");
                output.put(ip, new ArrayList<IResource>());
                continue;
            }

            // Keyed by primary IP address, a colon, and primary port, for example an address
            // followed by ":80". The key must match the socketAddress built from the configuration
            // record, or that service gets no statistics metrics.
            HashMap<String, service_stats> socketAddressToStatistics = new HashMap<String, service_stats>();
            ArrayList<IResource> resources = new ArrayList<IResource>();

            try
            {
                // The statistics fetch sits in its own try block, so a failure here leaves the map
                // empty but still lets the configuration metrics be collected. Every service then
                // takes the "no statistics" branch further down.
                service_stats[] serviceStatistics = service_stats.get(nitroService);
                if (serviceStatistics != null)
                {
                    for (service_stats stats : serviceStatistics)
                    {
                        // A null address or port is concatenated as the text "null", so two
                        // records with missing values produce identical keys and collide in the
                        // check below.
                        String socketAddress = stats.get_primaryipaddress() + ":" + stats.get_primaryport();

                        // On a key collision the first statistics record wins and later ones are
                        // dropped with a warning, so at most one statistics entry is ever attached
                        // to a given address and port.
                        if (socketAddressToStatistics.containsKey(socketAddress))
                        {
                            ExUnoLogger.warn("socketAddressToStatistics map already contains key \"" + socketAddress + "\". Aborting insert to prevent overwriting data.");
                        }
                        else
                        {
                            socketAddressToStatistics.put(socketAddress, stats);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                ExUnoLogger.debug("Encountered an exception when attempting to retrieve statistics for Citrix NetScaler Load Balancing Service resources from <" + ip + ">.", e);
            }

            // Created only once the configuration fetch has succeeded, so the get calls below
            // never see a missing set for this appliance.
            ipToUniqueIds.put(ip, new HashSet<String>());

            for (service entry : services)
            {
                String name;
                String serviceIp;
                Integer port;
                String socketAddress;

                try
                {
                    // Name, address and port are required because they form the resource identity
                    // and the statistics join key. A failure reading any of them drops the whole
                    // service.
                    name = entry.get_name();
                    serviceIp = entry.get_ipaddress();
                    port = entry.get_port();
                    // Built in the same "address:port" form as the statistics keys so the lookup
                    // near the end of this loop can pair the two records. A null port becomes the
                    // text "null" here too.
                    socketAddress = serviceIp + ":" + port;
                }
                catch (Exception e)
                {
                    // The skipped service adds nothing to ipToUniqueIds or the output, so it is
                    // invisible to the mismatch check at the end.
                    ExUnoLogger.warn("Encountered an exception when attempting to access the fields required to create a Citrix NetScaler Load Balancing Service resource returned from <" + ip + ">.", e);
                    continue;
                }

                // Built once per service and reused by every optional-metric catch below, so any
                // debug entry names both the service and the appliance it came from.
                String exceptionMessage = "Encountered an exception when attempting to retrieve a metric for Citrix NetScaler Load Balancing Service resource with name <" + name + "> returned from <" + ip + ">.";

                // Only the name plus the ip_address and port metrics go into the constructor. The
                // unique ID read next comes from this resource, so two services with the same
                // name, address and port produce the same ID.
                ExUnoResource resource = serviceDefinition.toResource(name, serviceDefinition.toMetric("ip_address", serviceIp),
                                                                                 serviceDefinition.toMetric("port", port));

                // Recorded before the duplicate check on purpose, so this appliance's ID set lists
                // the service even when its resource ends up attached to an earlier appliance's
                // list.
                ipToUniqueIds.get(ip).add(resource.getUniqueId());

                // A duplicate is dropped before any further metric is added, so a service reported
                // by several appliances carries only the metrics gathered from the first appliance
                // that reported it.
                if (resourceKeys.contains(resource.getUniqueId()))
                {
                    ExUnoLogger.debug("Avoiding the creation of service resource with unique ID <" +resource.getUniqueId()+ ">, as one already exists.");
                }
                else
                {
                    // Name is the one extra metric added without its own try block, since it was
                    // already read successfully above.
                    resource.addMetric(serviceDefinition.toMetric("name", name));

                    // Each optional field from here on has its own try/catch, so a missing or
                    // failing getter only loses that one metric. The failure is logged at debug
                    // level and the remaining fields are still collected.
                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("service_type", entry.get_servicetype()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        // The raw state string is stored as a metric and also checked for the down
                        // event below.
                        String value = entry.get_svrstate();
                        resource.addMetric(serviceDefinition.toMetric("service_state", value));

                        // Any state other than "UP", compared case-insensitively, raises a
                        // service_down event carrying the state text. For example, "DOWN" and "OUT
                        // OF SERVICE" both raise it, but "up" does not. A null state makes this
                        // call throw, and the catch below logs it without raising an event.
                        if (!value.equalsIgnoreCase("UP"))
                        {
                            resource.addEvent(serviceDefinition.getEventDefinition("service_down").toEvent("Service is in the <" +value+ "> state."));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("server_name", entry.get_servername()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("max_clients", entry.get_maxclient()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        // Flag fields come back from NITRO as text and are turned into booleans by
                        // CollectionHelper. This one uses the yes/no conversion, and an exception
                        // from the conversion is caught here just like one from the getter.
                        resource.addMetric(serviceDefinition.toMetric("client_keep_alive_enabled", CollectionHelper.yesNoToBoolean(entry.get_cka())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("http_compression_enabled", CollectionHelper.yesNoToBoolean(entry.get_cmp())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("cache_server_enabled", CollectionHelper.yesNoToBoolean(entry.get_cacheable())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        // Uses the enabled/disabled conversion rather than yes/no, matching the
                        // form in which this flag is returned.
                        resource.addMetric(serviceDefinition.toMetric("down_state_flush_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_downstateflush())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("cache_type", entry.get_cachetype()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("server_id", entry.get_customserverid()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("max_requests", entry.get_maxreq()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("use_proxy_port", CollectionHelper.yesNoToBoolean(entry.get_useproxyport())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        // Uses the on/off conversion. Three different text-to-boolean helpers are
                        // used in this method, so a new flag must use the one that matches its
                        // field.
                        resource.addMetric(serviceDefinition.toMetric("sure_connect_on", CollectionHelper.onOffToBoolean(entry.get_sc())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("session_id_remap", CollectionHelper.onOffToBoolean(entry.get_rtspsessionidremap())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("health_monitor_on", CollectionHelper.yesNoToBoolean(entry.get_healthmonitor())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("max_bandwidth", entry.get_maxbandwidth()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("access_down_on", CollectionHelper.yesNoToBoolean(entry.get_accessdown())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("surge_protection_enabled", CollectionHelper.onOffToBoolean(entry.get_sp())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("monitor_threshold", entry.get_monthreshold()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("use_source_ip_on", CollectionHelper.yesNoToBoolean(entry.get_usip())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("tcp_buffering", CollectionHelper.yesNoToBoolean(entry.get_tcpb())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("insert_client_ip_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_cip())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("appflow_logging_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_appflowlog())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("path_monitor_enabled", CollectionHelper.yesNoToBoolean(entry.get_pathmonitor())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("path_monitor_indv_enabled", CollectionHelper.yesNoToBoolean(entry.get_pathmonitorindv())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("graceful_enabled", CollectionHelper.yesNoToBoolean(entry.get_graceful())));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("delay", entry.get_delay()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        // Numeric fields are passed straight to toMetric without conversion.
                        // Whatever the getter returns, including null, reaches toMetric unchecked.
                        resource.addMetric(serviceDefinition.toMetric("num_of_connections", entry.get_numofconnections()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("policy_name", entry.get_policyname()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("service_conf_type_2", entry.get_serviceconftype2()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("gslb_option", entry.get_gslb()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("public_ip", entry.get_publicip()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("monitor_state", entry.get_monitor_state()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("mon_stat_code", entry.get_monstatcode()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("ticks_since_last_state_change", entry.get_tickssincelaststatechange()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("state_update_reason", entry.get_stateupdatereason()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("clmon_view", entry.get_clmonview()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        resource.addMetric(serviceDefinition.toMetric("service_ip_str", entry.get_serviceipstr()));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    // From here on each value is read into a local first and the metric is added
                    // only when it is non-null. An unset optional field therefore adds no metric
                    // instead of adding one with a null value.
                    try
                    {
                        Integer value = entry.get_cleartextport();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("clear_text_port", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_cipheader();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("cip_header", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_state();
                        if (value != null)
                        {
                            // The configured state flag is stored under the name
                            // initial_state_enabled after the enabled/disabled conversion. It is
                            // separate from service_state above, which is never converted to a
                            // boolean.
                            resource.addMetric(serviceDefinition.toMetric("initial_state_enabled", CollectionHelper.enabledDisabledToBoolean(value)));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_tcpprofilename();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("tcp_profile_name", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_httpprofilename();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("http_profile_name", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        Long value = entry.get_hashid();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("hash_id", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_comment();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("comment", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_netprofile();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("net_profile", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        Long value = entry.get_weight();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("weight", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_monitor_name_svc();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("monitor_name_svc", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_newname();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("new_name", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_value();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("value", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        String value = entry.get_lastresponse();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("last_response", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try
                    {
                        Long value = entry.get_clmonowner();
                        if (value != null)
                        {
                            resource.addMetric(serviceDefinition.toMetric("cl_mon_owner", value));
                        }
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    // Fields below are only available on newer NetScaler API versions
                    if (version >= 11.0)
                    {
                        try
                        {
                            String value = entry.get_dnsprofilename();
                            if (value != null)
                            {
                                resource.addMetric(serviceDefinition.toMetric("dns_profile_name", value));
                            }
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                    }

                    // These three fields are read only at version 10.5 or above. Each one still
                    // has its own try block, so one failing getter does not stop the other two.
                    if (version >= 10.5)
                    {
                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("process_local_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_processlocal())));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("rise_apbr_stats_msg_code", entry.get_riseapbrstatsmsgcode()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("rise_apbr_stats_msg_code_2", entry.get_riseapbrstatsmsgcode2()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                    }

                    // At version 10.1 or above, td is passed to toMetric without a null check,
                    // while service_conf_type below is skipped when null.
                    if (version >= 10.1)
                    {
                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("td", entry.get_td()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            Boolean value = entry.get_serviceconftype();
                            if (value != null)
                            {
                                resource.addMetric(serviceDefinition.toMetric("service_conf_type", value));
                            }
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                    }

                    // This is the join between configuration and statistics, done by exact string
                    // match on the address:port key built above. Statistics records whose key
                    // matches no configured service are never used.
                    if (socketAddressToStatistics.containsKey(socketAddress))
                    {
                        service_stats stats = socketAddressToStatistics.get(socketAddress);

                        try
                        {
                            // Each statistics counter and rate also gets its own try block. One
                            // unreadable value loses only that metric, and the failure is logged
                            // with the same per-service message as the configuration fields.
                            resource.addMetric(serviceDefinition.toMetric("avg_svr_ttfb", stats.get_avgsvrttfb()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("active_transactions", stats.get_activetransactions()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("cur_clnt_connections", stats.get_curclntconnections()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("cur_load", stats.get_curload()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("cur_reuse_pool", stats.get_curreusepool()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("cur_srvr_connections", stats.get_cursrvrconnections()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("request_bytes_rate", stats.get_requestbytesrate()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("requests_rate", stats.get_requestsrate()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("response_bytes_rate", stats.get_responsebytesrate()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("responses_rate", stats.get_responsesrate()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("surge_count", stats.get_surgecount()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("svr_established_conn", stats.get_svrestablishedconn()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("throughput", stats.get_throughput()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("total_request_bytes", stats.get_totalrequestbytes()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("total_requests", stats.get_totalrequests()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("total_response_bytes", stats.get_totalresponsebytes()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("total_responses", stats.get_totalresponses()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("vsvr_service_hits", stats.get_vsvrservicehits()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try
                        {
                            resource.addMetric(serviceDefinition.toMetric("vsvr_service_hits_rate", stats.get_vsvrservicehitsrate()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                    }
                    else
                    {
                        // This is also the path for every service when the statistics fetch failed
                        // or returned null, since the map is then empty.
                        ExUnoLogger.debug("We did not receive any statistics about the Citrix NetScaler Load Balancing Service with name <" +name+ ">.");
                    }

                    // Registered only on this non-duplicate path, after all metrics are added.
                    // Later appliances reporting the same ID take the skip branch above.
                    resourceKeys.add(resource.getUniqueId());
                    // The list holds only resources first created by this appliance. It can be
                    // empty even after a successful fetch, for example when every service was a
                    // duplicate or failed its required-field read.
                    resources.add(resource);
                }
            }

            // Replaces nothing, because each appliance key is visited once and the failure paths
            // above put their empty list and continue before reaching here.
            output.put(ip, resources);
        }

        // Runs once, after every appliance is processed, so it sees the complete per-appliance ID
        // sets together with the final output map. It is tagged with the service resource type
        // constant. Appliances that failed retrieval appear in output but not in ipToUniqueIds.
        CollectionHelper.detectHighAvailabilityConfigurationMismatch(ipToUniqueIds, output, Constants.RESOURCE_SERVICE_TYPE);

        // The returned map has an entry for each appliance key that was iterated, with lists that
        // never share a unique ID across appliances.
        return output;
    }

}
