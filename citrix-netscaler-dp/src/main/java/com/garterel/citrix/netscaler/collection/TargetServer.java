package com.garterel.citrix.netscaler.collection;

import com.garterel.citrix.netscaler.CollectionHelper;
import com.garterel.citrix.netscaler.Constants;
import com.garterel.citrix.netscaler.definitions.TargetServerDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;
import com.pelvaro.netscaler.nitro.resource.config.basic.server;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Collection logic for the Citrix NetScaler Target Server Resource
 */
public class TargetServer
{
    /**
     * Method to return the list of Citrix NetScaler Target
     * Server resources. the key is the IP address of the configured service
     * @param ipToNitroService The map of IP Address to nitro_service objects that will be compared
     * @param version the current version of the system
     * @return the resources per IP address; an IP address whose configuration could not be retrieved maps to an empty list
     * @throws ExUnoException if an error occurs while building the resource definition
     */
    public static HashMap<String, ArrayList<IResource>> getResources(HashMap<String, nitro_service> ipToNitroService, 
        Double version) throws ExUnoException
    {
        // Every key of ipToNitroService ends up as a key here, with an empty list when nothing
        // could be collected. The version argument is unboxed in the version comparisons below, so
        // it must not be null once any server with an IP address is processed.
        HashMap<String, ArrayList<IResource>> output = new HashMap<String, ArrayList<IResource>>();
        // Shared across all IPs, not reset per IP. It holds the unique id of every resource
        // already placed in output, so each id appears at most once in the whole result.
        HashSet<String> resourceKeys = new HashSet<>();
        // Unlike output, each IP's set here holds every unique id it reported, including
        // duplicates skipped below. IPs whose query failed or returned null get no entry at all.
        HashMap<String, HashSet<String>> ipToUniqueIds = new HashMap<String, HashSet<String>>();

        ResourceDefinition targetDefinition = null;
        try
        {
            // If the definition cannot be built, the whole call fails before any device is
            // queried. The cause is wrapped so that callers only handle ExUnoException.
            targetDefinition = TargetServerDefinition.getResourceDefinition();
        }
        catch(DuplicateEntryException e)
        {
            throw new ExUnoException(e);
        }

        //iterate over each nitro service passed in
        for(Map.Entry<String, nitro_service> ipToNitroServiceEntry : ipToNitroService.entrySet())
        {
            String ip = ipToNitroServiceEntry.getKey();
            nitro_service nitroService = ipToNitroServiceEntry.getValue();

            //query for the target server configurations of this nitro service
            server[] targetServerConfigurations = null;

            try
            {
                //retrieve the configuration about the system
                targetServerConfigurations = server.get(nitroService);
            }
            catch(Exception e)
            {
                ExUnoLogger.debug("Encountered an exception when attempting to retrieve configuration information "
                    + "for Citrix NetScaler Target Server resources from <" + ip + ">.", e);
                // An empty list, rather than a missing key, still records that this IP was
                // queried. No id set is stored, so the IP adds no ids for the high-availability
                // check.
                output.put(ip, new ArrayList<>());
                continue;
            }

            //ensure the result is not null
            if(targetServerConfigurations == null)
            {
                ExUnoLogger.warn("Received a null result when attempting to retrieve configuration information "
                    + "about Citrix NetScaler Target Server from <" + ip + ">.");
                // Handled like a failed query: an empty list in output and no id set.
                output.put(ip, new ArrayList<>());
                continue;
            }

            // The entry is created only once the query has succeeded. It must exist before the
            // inner loop, which adds to it without a null check.
            ipToUniqueIds.put(ip, new HashSet<>());
            ArrayList<IResource> resources = new ArrayList<>();

            //iterate over every target server returned by the call
            for(server targetServer : targetServerConfigurations)
            {
                // Declared outside the try so they stay usable after it. If either getter throws,
                // the server is skipped whole and its id is recorded nowhere.
                String name = null;
                String ipAddress = null;

                //attempt to retrieve the key fields of the target server
                try
                {
                    // The name and the ip_address metric are the only inputs to the resource
                    // before its unique id is read for the duplicate checks. Metrics added
                    // afterwards play no part in that id.
                    name = targetServer.get_name();
                    ipAddress = targetServer.get_ipaddress();
                }
                catch(Exception e)
                {
                    ExUnoLogger.warn("Encountered an exception when attempting to access the fields required to "
                        + "create a Citrix NetScaler Target Server resource returned from <" + ip + ">.", e);
                    // Only this server is dropped. Later servers from the same IP are still
                    // processed.
                    continue;
                }

                //create a shared exception message
                String exceptionMessage = "Encountered an exception when attempting to retrieve a metric "
                    + "for Citrix NetScaler Target Server resource with name <" + name + ">.";

                //if the target_server's IP address is null, we cannot create a resource for it
                if(ipAddress != null)
                {
                    //create a metric for the ip address
                    IMetric ipAddressMetric = targetDefinition.toMetric("ip_address", ipAddress);

                    //use the ip_address metric and the name to create an ExUnoResource
                    ExUnoResource resource = targetDefinition.toResource(name, ipAddressMetric);

                    //add the unique id of this full resource to a list of unique ids for this ip address
                    ipToUniqueIds.get(ip).add(resource.getUniqueId());

                    //check if a resource already exists with this targetServer's unique id
                    if(resourceKeys.contains(resource.getUniqueId()))
                    {
                        // The duplicate check sees ids from every IP handled earlier and from
                        // earlier entries of this IP. So the same server reported by several IPs
                        // is kept only under the first one reached. HashMap iteration order is not
                        // fixed, so which IP keeps it can vary between calls. Its id is still
                        // recorded for this IP above, because it was added before this check.
                        ExUnoLogger.debug("Avoiding the creation of target_server resource with unique ID <"
                            + resource.getUniqueId() + ">, as one already exists.");
                        continue;
                    }
                                    
                    //add additional metrics
                    resource.addMetric(targetDefinition.toMetric("name", name));

                    //set the target server domain
                    try
                    {
                        String value = targetServer.get_domain();
                        if(value != null) 
                            resource.addMetric(targetDefinition.toMetric("domain", value));
                    }
                    catch(Exception e)
                    {
                        // The shared message names the resource but not the metric. Which getter
                        // failed is only visible in the logged exception.
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //set the target server translation IP
                    try
                    {
                        // Each metric has its own try, so a getter or conversion that throws drops
                        // just that metric. The resource is still kept with the rest.
                        resource.addMetric(targetDefinition.toMetric("translation_ip", 
                            targetServer.get_translationip()));
                    }
                    catch(Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //set the target server translation mask
                    try
                    {
                        resource.addMetric(targetDefinition.toMetric("translation_mask", 
                            targetServer.get_translationmask()));
                    }
                    catch(Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //set the target server domain resolve retry interval
                    try
                    {
                        Integer value = targetServer.get_domainresolveretry();
                        if(value != null)
                            resource.addMetric(targetDefinition.toMetric("domain_resolve_retry", 
                                    value));
                    }
                    catch(Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //set the target server initial state
                    try
                    {
                        String enabledDisabled = targetServer.get_state();
                        resource.addMetric(targetDefinition.toMetric("initial_state_enabled", 
                            CollectionHelper.enabledDisabledToBoolean(enabledDisabled)));
                    }
                    catch(Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //set the target server IPv6 supported
                    try
                    {
                        String yesNo = targetServer.get_ipv6address();
                        resource.addMetric(targetDefinition.toMetric("ipv6_supported", 
                            CollectionHelper.yesNoToBoolean(yesNo)));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }
                                        
                    //set the target server comment
                    try
                    {
                        String value = targetServer.get_comment();
                        if(value != null)
                            resource.addMetric(targetDefinition.toMetric("comment", value));
                    }
                    catch(Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //set the target server resolve now
                    try
                    {
                        Boolean value = targetServer.get_domainresolvenow();
                        if(value != null)
                            resource.addMetric(targetDefinition.toMetric("domain_resolve_now_boolean", 
                                    value));
                    }
                    catch(Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //set the target server delay
                    try
                    {
                        Long value = targetServer.get_delay();
                        if(value != null)
                            resource.addMetric(targetDefinition.toMetric("delay", value));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //set the target server graceful shutdown
                    try
                    {
                        String value = targetServer.get_graceful();
                        if(value != null)
                            resource.addMetric(targetDefinition.toMetric("graceful_shutdown_enabled", 
                                    CollectionHelper.yesNoToBoolean(value)));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //set the target server new name
                    try
                    {
                        String value = targetServer.get_newname();
                        if(value != null)
                            resource.addMetric(targetDefinition.toMetric("new_name", value));
                    }
                    catch (Exception e)
                    {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    //the traffic domain is pulled from version 10.1 on
                    if(version >= 10.1)
                    {
                        //set the target server boundtd
                        try
                        {
                            // Stays null, and no traffic domain metric is added, when no branch
                            // assigns it or the getter returns null.
                            Long value = null;

                            //depending on the version, attempt to pull boundtd or td
                            if(version >= 10.5)
                                value = targetServer.get_boundtd();
                            else if(version >= 10.1)
                                value = targetServer.get_td();

                            if(value != null)
                                resource.addMetric(targetDefinition.toMetric("traffic_domain_unique_identifier", 
                                        value));
                        }
                        catch(Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                    }

                    //we require version 10.5 to pull these values
                    if(version >= 10.5)
                    {
                        //set the target server custom server id
                        try
                        {
                            String value = targetServer.get_customserverid();
                            if(value != null)
                                resource.addMetric(targetDefinition.toMetric("custom_server_id", value));
                        }
                        catch(Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        //set the target server monitor threshold
                        try
                        {
                            Long monitorThreshold = targetServer.get_monthreshold();
                            if(monitorThreshold != null)
                                resource.addMetric(targetDefinition.toMetric("monitor_threshold", monitorThreshold));
                        }
                        catch(Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        //set the target server max clients
                        try
                        {
                            Long value = targetServer.get_maxclient();
                            if(value != null)
                                resource.addMetric(targetDefinition.toMetric("max_clients", value));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        //set the target server max requests
                        try
                        {
                            resource.addMetric(targetDefinition.toMetric("max_requests", 
                                targetServer.get_maxreq()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        //set the target server max bandwidth
                        try
                        {
                            resource.addMetric(targetDefinition.toMetric("max_bandwidth", 
                                targetServer.get_maxbandwidth()));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                                            
                        //set the target server use clients IP enabled
                        try
                        {
                            String yesNo = targetServer.get_usip();
                            resource.addMetric(targetDefinition.toMetric("use_clients_ip_enabled", 
                                CollectionHelper.yesNoToBoolean(yesNo)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        //set the target server keep alive enabled
                        try
                        {
                            String yesNo = targetServer.get_cka();
                            resource.addMetric(targetDefinition.toMetric("client_keep_alive_enabled", 
                                CollectionHelper.yesNoToBoolean(yesNo)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        //set the target server buffering enabled
                        try
                        {
                            String yesNo = targetServer.get_tcpb();
                            resource.addMetric(targetDefinition.toMetric("tcp_buffering_enabled", 
                                CollectionHelper.yesNoToBoolean(yesNo)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        //set the target server compression enabled
                        try
                        {
                            String yesNo = targetServer.get_cmp();
                            resource.addMetric(targetDefinition.toMetric("compression_enabled", 
                                CollectionHelper.yesNoToBoolean(yesNo)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                                            
                        //set the target server client ip header name
                        try
                        {
                            String ipHeader = targetServer.get_cipheader();
                            if(ipHeader != null)
                                resource.addMetric(targetDefinition.toMetric("client_ip_header_name", ipHeader));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                                            
                        //set the target server client IP header insertion enabled
                        try
                        {
                            String enabledDisabled = targetServer.get_cip();
                            resource.addMetric(targetDefinition.toMetric("client_ip_header_insertion_enabled", 
                                CollectionHelper.enabledDisabledToBoolean(enabledDisabled)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                                            
                        //set the target server cacheable enabled
                        try
                        {
                            String enabledDisabled = targetServer.get_cacheable();
                            resource.addMetric(targetDefinition.toMetric("cacheable_enabled", 
                                CollectionHelper.enabledDisabledToBoolean(enabledDisabled)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                                            
                        //set the target server sure connect on
                        try
                        {
                            String onOff = targetServer.get_sc();
                            resource.addMetric(targetDefinition.toMetric("sure_connect_on", 
                                CollectionHelper.onOffToBoolean(onOff)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                                            
                        //set the target server surge protection on
                        try
                        {
                            String onOff = targetServer.get_sp();
                            resource.addMetric(targetDefinition.toMetric("surge_protection_on", 
                                CollectionHelper.onOffToBoolean(onOff)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                                            
                        //set the target server down state flush enabled
                        try
                        {
                            String enabledDisabled = targetServer.get_downstateflush();
                            resource.addMetric(targetDefinition.toMetric("down_state_flush_enabled", 
                                CollectionHelper.enabledDisabledToBoolean(enabledDisabled)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                        
                        //set the target server AppFlow log enabled
                        try
                        {
                            String enabledDisabled = targetServer.get_appflowlog();
                            resource.addMetric(targetDefinition.toMetric("appflow_log_enabled", 
                                CollectionHelper.enabledDisabledToBoolean(enabledDisabled)));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                    }

                    //we require version 10.1 to collect these values
                    if(version >= 10.1)
                    {
                        //collect autoscale mode
                        try
                        {
                            // This check stands apart from the 10.5 block. A version of 10.1 up to
                            // but not including 10.5 therefore gets autoscale_mode, but none of
                            // the 10.5 metrics above. For example, 10.1 collects autoscale_mode
                            // and skips max_clients.
                            String autoScaleMode = targetServer.get_autoscale();
                            if(autoScaleMode != null)
                                resource.addMetric(targetDefinition.toMetric("autoscale_mode", autoScaleMode));
                        }
                        catch (Exception e)
                        {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                    }

                    //store the id for later
                    resourceKeys.add(resource.getUniqueId());

                    //include this resource in the response
                    resources.add(resource);
                }
            }

            //store the content result
            output.put(ip, resources);
        }

        //detect any high-availability configuration mismatching
        CollectionHelper.detectHighAvailabilityConfigurationMismatch(ipToUniqueIds,output,Constants.RESOURCE_TARGET_SERVER_TYPE);        
        
        // The high-availability check receives both the per-IP id sets, which include skipped
        // duplicates, and the deduplicated output. It must run only after every IP has been
        // processed.
        return output;
    }
}
