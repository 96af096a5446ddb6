/*
 * Builds the relationship list for a NetScaler collection from resources already gathered per
 * appliance key. It links resources in three ways: by pairing each resource with the appliance
 * stored under the same map key, by matching IP addresses, and by asking that appliance's NITRO
 * API for bindings and matching each binding's service name, or its IP and port, against lookup
 * tables filled earlier in the same call. The steps run in a fixed order because later steps read
 * tables that earlier ones fill: services feed the name table, load balancing virtual servers feed
 * the IP table, GSLB services feed the IP-and-port table, and GSLB sites feed the table that GSLB
 * virtual servers use to reach sites. A binding lookup that throws, returns null or names an
 * unknown resource is logged at debug level and skipped, so only its own relationships are lost.
 */
package com.garterel.citrix.netscaler;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;
import com.pelvaro.netscaler.nitro.resource.config.basic.server_gslbservice_binding;
import com.pelvaro.netscaler.nitro.resource.config.basic.server_service_binding;
import com.pelvaro.netscaler.nitro.resource.config.gslb.gslbsite_gslbservice_binding;
import com.pelvaro.netscaler.nitro.resource.config.gslb.gslbvserver_gslbservice_binding;
import com.pelvaro.netscaler.nitro.resource.config.lb.lbvserver_service_binding;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines relationships between resources from various endpoints on the Citrix NetScaler Appliance.
 *
 */
public class RelationshipHelper {

    /**
     * Every per-appliance map is keyed the same way as appliances and ipToNitroService. An entry
     * whose key has no appliance gets no appliance relationships, and one whose key has no
     * nitro_service gets no binding-based relationships. Relationships are appended in step order
     * and none are deduplicated, so the same pair can appear more than once. Service group
     * relationships are appended last.
     */
    static Collection<IRelationship> addRelationships(Map<String, nitro_service> ipToNitroService,
                                                      Map<String, IResource> appliances,
                                                      Map<String, ArrayList<IResource>> services,
                                                      Map<String, ArrayList<IResource>> loadBalancingVirtualServers,
                                                      Map<String, ArrayList<IResource>> targetServers,
                                                      Collection<IResource> highAvailabilitySystem,
                                                      Map<String, ArrayList<IResource>> gslbServices,
                                                      Map<String, ArrayList<IResource>> gslbSites,
                                                      Map<String, ArrayList<IResource>> gslbVirtualServers,
                                                      Iterable<IResource> serviceGroups) throws ExUnoException {
        // Collects each relationship in the order the steps below add it, and is returned as
        // built.
        List<IRelationship> output = new ArrayList<>();

        // Creating lookup tables for services and GSLB services
        Map<String, IResource> nameToService = new HashMap<>(services.size());
        // Keyed by the ip_port string from getGslbServiceKey and filled from gslbServices before
        // any binding lookup reads it; the first GSLB service seen for a key wins.
        Map<String, IResource> keyToGSLBService = new HashMap<>();
        // Maps an ip_address to the first load balancing virtual server seen with it. Later
        // virtual servers with the same IP are never stored, so a GSLB service can only relate to
        // that first one.
        Map<String, IResource> ipToVirtualServer = new HashMap<>();

        // Initializing local variables for relationships between services to appliances, load balancing virtual
        // servers to appliances, and target servers to appliances.
        List<IResource> servicesFromFirstConnection = null;
        // Each of these three lists holds the resource list of the first entry in its map's
        // iteration order, and every later appliance is also related to all resources in that
        // first list.
        List<IResource> virtualServersFromFirstConnection = null;
        List<IResource> targetServersFromFirstConnection = null;
        // This single definition object turns every resource pair below into an IRelationship.
        ICollectionResultDefinition collectionResultDefinition = Collector.getCollectionDefinition();

        // Iterating over the high availability resources, creating relationships with the appliance resources.
        for(IResource system : highAvailabilitySystem) {
            // Every high availability system is paired with every appliance, regardless of keys,
            // so 2 systems and 3 appliances give 6 relationships.
            for(IResource appliance : appliances.values()) {
                output.add(collectionResultDefinition.toRelationship(system, appliance));
            }
        }

        // Iterating over the services on a NetScaler Collection
        // The collection is stored as a map from each appliance's key to that appliance's collection.
        for(Map.Entry<String, ArrayList<IResource>> entry : services.entrySet()) {
            // The first entry only records its list. From the second entry on, that first list is
            // also related to the current appliance: with entries A then B, appliance A gets A's
            // services and appliance B gets both A's and B's. Which entry counts as first depends
            // on the map's iteration order.
            if (servicesFromFirstConnection == null) {
                servicesFromFirstConnection = entry.getValue();
            } else {
                for(IResource service : servicesFromFirstConnection) {
                    if (appliances.containsKey(entry.getKey())) {
                        output.add(collectionResultDefinition.toRelationship(appliances.get(entry.getKey()), service));
                    }
                }
            }

            // Each service is related to the appliance under its own key. When it has a non-empty
            // name metric, it is also stored by that name.
            for(IResource service : entry.getValue()) {
                if (appliances.containsKey(entry.getKey())) {
                    output.add(collectionResultDefinition.toRelationship(appliances.get(entry.getKey()), service));
                }

                // The name metric must equal the service name that bindings report, or the service
                // can never be linked to a virtual server or target server. A later service with
                // the same name, even one from another appliance, replaces the earlier one in the
                // table.
                String name = service.getMetricStringValue("name");
                if (name == null || name.isEmpty()) {
                    ExUnoLogger.debug("The metric value for the " + service.getTypeLabel() + " resource with name <" + service.getName() + ">" +
                            " was null or empty.");
                } else {
                    // Adding the service to a lookup table. This lookup table will be used later when creating
                    // relationships between load balancing virtual servers and services. The service name is used as
                    // the lookup key.
                    nameToService.put(name, service);
                }
            }
        }

        // Iterating over the virtual servers on a NetScaler Collection
        for(Map.Entry<String, ArrayList<IResource>> entry : loadBalancingVirtualServers.entrySet()) {
            // Same first-entry handling as for services: virtual servers of the first entry are
            // also related to every later appliance.
            if (virtualServersFromFirstConnection == null) {
                virtualServersFromFirstConnection = entry.getValue();
            } else {
                for (IResource virtualServer : virtualServersFromFirstConnection) {
                    if (appliances.containsKey(entry.getKey())) {
                        output.add(collectionResultDefinition.toRelationship(appliances.get(entry.getKey()), virtualServer));
                    }
                }
            }

            for(IResource virtualServer : entry.getValue()) {
                if (appliances.containsKey(entry.getKey())) {
                    output.add(collectionResultDefinition.toRelationship(appliances.get(entry.getKey()), virtualServer));
                }

                // Each load balancing virtual server can be bound to services. Services can be bound to multiple
                // load balancing virtual servers. For each load balacing virtual server, when we attempt to get
                // bindings to services, we must specify a nitro_service instance.
                String metricKey = "name";
                // A virtual server without a name keeps only its appliance relationship; it is
                // kept out of the IP table and gets no binding lookup.
                String serverName = virtualServer.getMetricStringValue(metricKey);
                if (serverName == null || serverName.isEmpty()) {
                    ExUnoLogger.debug("Value of metric <" + metricKey + "> was null or empty for <" + virtualServer.getTypeLabel() + "> resource" +
                            " with unique ID <" + virtualServer.getUniqueId() + ">.");
                } else {
                    String ipAddress = virtualServer.getMetricStringValue("ip_address");
                    // The containsKey check makes the first virtual server with an IP win instead
                    // of the last.
                    if (ipAddress != null && !ipAddress.isEmpty() && !ipToVirtualServer.containsKey(ipAddress)) {
                        ipToVirtualServer.put(ipAddress, virtualServer);
                    }

                    // The nitro_service is found by the same key as the appliance. When there is
                    // none, this virtual server keeps its appliance relationship and IP entry but
                    // gets no service relationships, and a debug message is logged for each such
                    // virtual server.
                    nitro_service nitroService = getNitroService(ipToNitroService, entry.getKey());
                    if (nitroService == null) {
                        continue;
                    }

                    lbvserver_service_binding[] bindings;
                    try {
                        // Asks this appliance for the services bound to the virtual server by
                        // name. A thrown exception or a null array skips only this virtual server.
                        bindings = lbvserver_service_binding.get(nitroService, serverName);
                    } catch(Exception e) {
                        ExUnoLogger.debug("Exception encountered when attempting to retrieve Services bound to " + virtualServer.getTypeLabel() + " with name <" + serverName + ">.", e);
                        continue;
                    }

                    if (bindings == null) {
                        ExUnoLogger.debug("The call to retrieve Services bound to " + virtualServer.getTypeLabel() + " with name <" + serverName + ">" +
                                " returned a null value.");
                        continue;
                    }

                    for(lbvserver_service_binding binding : bindings) {
                        String serviceName;
                        try {
                            // The getter is wrapped on its own so that one unreadable binding
                            // skips only itself, not the rest of the array.
                            serviceName = binding.get_servicename();
                        } catch(Exception e) {
                            ExUnoLogger.debug("Encountered an exception when attempting to retrieve the service name" +
                                    " of one of the service bindings associated with the " + virtualServer.getTypeLabel() +
                                    " resource whose name is <" + serverName + ">.");
                            continue;
                        }

                        if (serviceName == null || serviceName.isEmpty()) {
                            ExUnoLogger.debug("The method lbvserver_service_binding.get_servicename() returned a null or empty value" +
                                    " for one of the service bindings associated with the " + virtualServer.getTypeLabel() + " resource whose name is <" +
                                    serverName + ">.");
                        } else {
                            // Only services gathered in the services step can be linked, and the
                            // name table spans all appliances rather than only the one being read.
                            if (!nameToService.containsKey(serviceName)) {
                                ExUnoLogger.debug("A Citrix NetScaler Load Balancing Service resource with name <" + serviceName + ">" +
                                        " was not found in our collection of resources.");
                            } else {
                                // The virtual server is the first argument and the service the
                                // second.
                                output.add(collectionResultDefinition.toRelationship(virtualServer, nameToService.get(serviceName)));
                            }
                        }
                    }
                }
            }
        }

        // Building a look-up table of Citrix NetScaler Global Service Load Balancing Service resources.
        // Citrix NetScaler Target Server to Citrix NetScaler Global Serivce Load Balancing Service bindings
        // mention Citrix NetScaler Global Service Load Balancing Service's by ip_address and port number.
        for(ArrayList<IResource> listOfServices : gslbServices.values()) {
            for(IResource gslbService : listOfServices) {
                String key = getGslbServiceKey(gslbService.getMetricStringValue("ip_address"), gslbService.getMetricStringValue("port"));
                if (keyToGSLBService.containsKey(key)) {
                    ExUnoLogger.debug("Duplicate keys exist in keyToGSLBService with key: <" + key + ">");
                    // A duplicate key skips the rest of this iteration, so the later GSLB service
                    // is neither stored nor related to a virtual server by IP.
                    continue;
                }
                keyToGSLBService.put(key, gslbService);


                // Relating the Citrix NetScaler Global Service Load Balancing Service resource to the Citrix NetScaler
                // Load Balancing Virtual Server resource that shares its ip_address.
                String ipAddress = gslbService.getMetricStringValue("ip_address");
                // This relies on ipToVirtualServer being complete, which is why this loop runs
                // after the virtual server loop. The match is exact string equality on ip_address.
                if (ipAddress != null && !ipAddress.isEmpty() && ipToVirtualServer.containsKey(ipAddress)) {
                    output.add(collectionResultDefinition.toRelationship(gslbService, ipToVirtualServer.get(ipAddress)));
                }
            }
        }

        // Iterating over the target servers on a NetScaler Collection
        for(Map.Entry<String, ArrayList<IResource>> entry : targetServers.entrySet()) {
            // Same first-entry handling as for services and virtual servers.
            if (targetServersFromFirstConnection == null) {
                targetServersFromFirstConnection = entry.getValue();
            } else {
                for (IResource targetServer : targetServersFromFirstConnection) {
                    if (appliances.containsKey(entry.getKey())) {
                        output.add(collectionResultDefinition.toRelationship(appliances.get(entry.getKey()), targetServer));
                    }
                }
            }

            for(IResource targetServer : entry.getValue()) {
                if (appliances.containsKey(entry.getKey())) {
                    output.add(collectionResultDefinition.toRelationship(appliances.get(entry.getKey()), targetServer));
                }

                String metricKey = "name";
                // The name is needed for both binding lookups below; a target server without one
                // keeps only its appliance relationship.
                String serverName = targetServer.getMetricStringValue(metricKey);
                if (serverName == null || serverName.isEmpty()) {
                    ExUnoLogger.debug("Value of metric <" + metricKey + "> was null or empty for <" + targetServer.getTypeLabel() + "> resource" +
                            " with unique ID <" + targetServer.getUniqueId() + ">.");
                } else {
                    // A missing nitro_service skips both the service and the GSLB binding lookups
                    // for this target server.
                    nitro_service nitroService = getNitroService(ipToNitroService, entry.getKey());
                    if (nitroService == null) {
                        continue;
                    }

                    server_service_binding[] serverServiceBindings;
                    try {
                        serverServiceBindings = server_service_binding.get(nitroService, serverName);
                    } catch(Exception e) {
                        ExUnoLogger.debug("Exception encountered when attempting to retrieve Services bound to " + targetServer.getTypeLabel() + " with name <" + serverName + ">.", e);
                        // Unlike the virtual server step, a failure here does not skip the target
                        // server. The null falls through to the log below, and the GSLB binding
                        // lookup still runs.
                        serverServiceBindings = null;
                    }

                    if (serverServiceBindings == null) {
                        ExUnoLogger.debug("The call to retrieve Services bound to " + targetServer.getTypeLabel() + " with name <" + serverName + ">" +
                                " returned a null value.");
                    } else {
                        for(server_service_binding binding : serverServiceBindings) {
                            String serviceName;
                            try {
                                serviceName = binding.get_servicename();
                            } catch(Exception e) {
                                ExUnoLogger.debug("Encountered an exception when attempting to retrieve the service name" +
                                        " of one of the service bindings associated with the " + targetServer.getTypeLabel() +
                                        " resource whose name is <" + serverName + ">.");
                                continue;
                            }

                            if (serviceName == null || serviceName.isEmpty()) {
                                ExUnoLogger.debug("The method server_service_binding.get_servicename() returned a null or empty value" +
                                        " for one of the service bindings associated with the " + targetServer.getTypeLabel() + " resource whose name is <" +
                                        serverName + ">.");
                            } else {
                                if (!nameToService.containsKey(serviceName)) {
                                    ExUnoLogger.debug("A Citrix NetScaler Load Balancing Service resource with name <" + serviceName + ">" +
                                            " was not found in our collection of resources.");
                                } else {
                                    // The argument order is reversed from the virtual server step:
                                    // the service comes first and the target server second.
                                    output.add(collectionResultDefinition.toRelationship(nameToService.get(serviceName), targetServer));
                                }
                            }
                        }
                    }

                    // Citrix NetScaler Target Server to Citrix NetScaler Global Service Load Balancing Service bindings
                    server_gslbservice_binding[] serverGslbServiceBindings;
                    try {
                        // An exception here moves on to the next target server; the service
                        // relationships already added for this one are kept.
                        serverGslbServiceBindings = server_gslbservice_binding.get(nitroService, serverName);
                    } catch(Exception e) {
                        ExUnoLogger.debug("Encountered an exception when attempting to retrieve the Citrix NetScaler Target Server" +
                                " to Citrix NetScaler Global Service Load Balancing Service bindings.", e);
                        continue;
                    }

                    if (serverGslbServiceBindings == null) {
                        ExUnoLogger.debug("The request for bindings between Citrix NetScaler Target Server and Citrix NetScaler Global" +
                                " Service Load Balancing Service resources returned a null value for Citrix NetScaler Target Server <" + serverName + ">.");
                    } else {
                        for(server_gslbservice_binding binding : serverGslbServiceBindings) {
                            String gslbServiceKey;
                            try {
                                // The key has the same ip_port form as keyToGSLBService, so the
                                // printed port must equal the port metric's text exactly. An
                                // exception from either getter skips the binding without logging.
                                gslbServiceKey = getGslbServiceKey(binding.get_serviceipaddress(), "" + binding.get_port());
                            } catch(Exception e) {
                                continue;
                            }

                            if (!keyToGSLBService.containsKey(gslbServiceKey)) {
                                ExUnoLogger.debug("Unable to find a Citrix NetScaler Global Service Load Balancing Service" +
                                        " resource with key <" + gslbServiceKey + ">.");
                            } else {
                                // The GSLB service is the first argument and the target server the
                                // second.
                                output.add(collectionResultDefinition.toRelationship(keyToGSLBService.get(gslbServiceKey), targetServer));
                            }
                        }
                    }
                }
            }
        }

        // Citrix NetScaler Global Service Load Balancing Site to Citrix NetScaler Global Service Load Balancing Service
        Map<String, ArrayList<IResource>> gslbServiceKeyToGSLBSites = new HashMap<>();
        // gslbServiceKeyToGSLBSites maps each GSLB service key to the sites bound to it, so that
        // the virtual server step can relate sites to virtual servers through shared services. A
        // missing nitro_service skips every site under that key.
        for(Map.Entry<String, ArrayList<IResource>> siteEntry : gslbSites.entrySet()) {
            nitro_service nitroService = getNitroService(ipToNitroService, siteEntry.getKey());
            if (nitroService == null) {
                continue;
            }

            for(IResource site : siteEntry.getValue()) {
                String siteName = site.getMetricStringValue("name");
                if (siteName == null || siteName.isEmpty()) {
                    ExUnoLogger.debug("The name metric was null or empty for Citrix NetScaler Global Service Load Balancing" +
                            " Site resource with name <" + site.getName() + "> and unique ID <" + site.getUniqueId() + ">.");
                } else {
                    gslbsite_gslbservice_binding[] siteToServiceBindings;
                    try {
                        // The bindings are looked up by the site's name metric. An exception skips
                        // this site, while a null array is only logged.
                        siteToServiceBindings = gslbsite_gslbservice_binding.get(nitroService, siteName);
                    } catch(Exception e) {
                        ExUnoLogger.debug("Encountered an exception when attempting to retrieve the Citrix NetScaler Global Service Load Balancing" +
                                " Site to Citrix NetScaler Global Service Load Balancing Service bindings.", e);
                        continue;
                    }

                    if (siteToServiceBindings == null) {
                        ExUnoLogger.debug("The request for bindings between Citrix NetScaler Global Service Load Balancing Site and Citrix NetScaler Global" +
                                " Service Load Balancing Service resources returned a null value for Citrix NetScaler Global" +
                                " Service Load Balancing Site <" + siteName + ">.");
                    } else {
                        for(gslbsite_gslbservice_binding binding : siteToServiceBindings) {
                            String key;
                            try {
                                // The key is built from the binding's ipaddress and port in the
                                // same ip_port form. Bindings whose getters throw are skipped
                                // without logging.
                                key = getGslbServiceKey(binding.get_ipaddress(), "" + binding.get_port());
                            } catch(Exception e) {
                                continue;
                            }

                            if (!keyToGSLBService.containsKey(key)) {
                                ExUnoLogger.debug("Unable to find a Citrix NetScaler Global Service Load Balancing Service resource with key <" + key + ">.");
                            } else {
                                output.add(collectionResultDefinition.toRelationship(site, keyToGSLBService.get(key)));
                                // Citrix NetScaler Global Service Load Balancing Site resources will be linked to Citrix NetScaler
                                // Virtual Servers by using the Citrix NetScaler Global Service Load Balancing Service entities
                                // that are in common between them.
                                if (!gslbServiceKeyToGSLBSites.containsKey(key)) {
                                    gslbServiceKeyToGSLBSites.put(key, new ArrayList<>());
                                }
                                // A site that is bound twice under the same key is listed twice
                                // here, and so later gets two relationships to each virtual server
                                // bound to that service.
                                gslbServiceKeyToGSLBSites.get(key).add(site);
                            }
                        }
                    }
                }
            }
        }

        // Citrix NetScaler Global Service Load Balancing Virtual Server to Citrix NetScaler Global Service Load Balancing Service
        for(Map.Entry<String, ArrayList<IResource>> virtualServerEntry : gslbVirtualServers.entrySet()) {
            // A missing nitro_service skips every GSLB virtual server under this key.
            nitro_service nitroService = getNitroService(ipToNitroService, virtualServerEntry.getKey());
            if (nitroService == null) {
                continue;
            }

            for(IResource virtualServer : virtualServerEntry.getValue()) {
                String virtualServerName = virtualServer.getMetricStringValue("name");
                if (virtualServerName == null || virtualServerName.isEmpty()) {
                    ExUnoLogger.debug("The name metric was null or empty for Citrix NetScaler Global Service Load Balancing" +
                            " Virtual Server resource with name <" + virtualServer.getName() + "> and unique ID <" + virtualServer.getUniqueId() + ">.");
                } else {
                    gslbvserver_gslbservice_binding[] serverToServiceBindings;
                    try {
                        serverToServiceBindings = gslbvserver_gslbservice_binding.get(nitroService, virtualServerName);
                    } catch(Exception e) {
                        ExUnoLogger.debug("Encountered an exception when attempting to retrieve the Citrix NetScaler Global Service Load Balancing" +
                                " Virtual Server to Citrix NetScaler Global Service Load Balancing Service bindings.", e);
                        continue;
                    }

                    if (serverToServiceBindings == null) {
                        ExUnoLogger.debug("The request for bindings between Citrix NetScaler Global Service Load Balancing Virtual Server and Citrix NetScaler Global" +
                                " Service Load Balancing Service resources returned a null value for Citrix NetScaler Global" +
                                " Service Load Balancing Virtual Server <" + virtualServerName + ">.");
                    } else {
                        for(gslbvserver_gslbservice_binding binding : serverToServiceBindings) {
                            String key;
                            try {
                                // The key is built from the binding's ipaddress and port, exactly
                                // as in the site step, so both steps resolve the same GSLB
                                // service.
                                key = getGslbServiceKey(binding.get_ipaddress(), "" + binding.get_port());
                            } catch(Exception e) {
                                continue;
                            }

                            if (!keyToGSLBService.containsKey(key)) {
                                ExUnoLogger.debug("Unable to find a Citrix NetScaler Global Service Load Balancing Service resource with key <" + key + ">.");
                            } else {
                                IResource gslbService = keyToGSLBService.get(key);
                                output.add(collectionResultDefinition.toRelationship(virtualServer, gslbService));
                                // Sites appear here only if the site step found a binding with the
                                // same key. One site-to-virtual-server relationship is added per
                                // shared service, so a site and a virtual server that share two
                                // services are related twice.
                                if (gslbServiceKeyToGSLBSites.containsKey(key)) {
                                    for(IResource site : gslbServiceKeyToGSLBSites.get(key)) {
                                        output.add(collectionResultDefinition.toRelationship(site, virtualServer));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Receives the same nitro_service map and the load balancing virtual server map; its
        // relationships follow all of the ones above.
        output.addAll(ServiceGroupRelationshipsKt.createServiceGroupRelationships(ipToNitroService, serviceGroups, loadBalancingVirtualServers));

        return output;
    }

    /**
     * Looks up the {@link nitro_service} instance stored in ipToNitroService for the given key, logging the
     * available keys when no match is found.
     * @param ipToNitroService map of keys to nitro_service instances
     * @param key the key to look up
     * @return nitro_service, or null if none matches
     */
    private static nitro_service getNitroService(Map<String, nitro_service> ipToNitroService, String key) {
        nitro_service output = null;

        // A key that is present but mapped to null returns null without logging.
        if (ipToNitroService.containsKey(key)) {
            // Check cache for an instance.
            output = ipToNitroService.get(key);
        } else {
            // Example: keys a and b build "a, b, ". Trimming leaves "a, b," and the substring
            // drops the comma, giving "a, b".
            String nitroServiceKeys = "";
            for(String keyEntry : ipToNitroService.keySet()) {
                nitroServiceKeys += keyEntry + ", ";
            }
            nitroServiceKeys = nitroServiceKeys.trim();
            // The empty check guards the substring, which would get an end index of -1 for an
            // empty map.
            if (!nitroServiceKeys.isEmpty()) {
                // Only the trailing comma remains after trimming.
                nitroServiceKeys = nitroServiceKeys.substring(0, nitroServiceKeys.length() - 1);
            }

            // The load balancing and target server steps call this once per resource, so an absent
            // key logs once for each resource under it.
            ExUnoLogger.debug("Unable to find a matching nitro_service for key <" + key + ">. Available keys are: <" + nitroServiceKeys + ">.");
        }

        return output;
    }

    /**
     * Both the GSLB service table and the three binding lookups build their keys here, so they
     * match only when the strings are equal. A null ip or port becomes the text null.
     */
    private static String getGslbServiceKey(String ip, String port) {
        return ip + "_" + port;
    }
}
