/*
 * Builds monitoring resources for the global server load balancing virtual servers on each
 * NetScaler connection in the given map, reading configuration and statistics through NITRO. For
 * each device it fetches every configured virtual server and then, separately, the statistics,
 * which it indexes by name. Each server gets one resource named after it, with configuration
 * metrics, statistics metrics where a stats entry of the same name exists, and a down event when
 * its state is not UP. A set of unique IDs shared by all devices keeps any ID from being emitted
 * twice in one call. Failures are mostly logged and skipped, so partial data is still returned.
 */
package com.garterel.citrix.netscaler.collection;

import com.garterel.citrix.netscaler.CollectionHelper;
import com.garterel.citrix.netscaler.definitions.GSLBVirtualServerDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;
import com.pelvaro.netscaler.nitro.resource.config.gslb.gslbvserver;
import com.pelvaro.netscaler.nitro.resource.stat.gslb.gslbvserver_stats;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Class for collecting data from the global server load balancing virtual server resources on Citrix NetScaler devices using NITRO.
 */
public class GlobalServerLoadBalancingVirtualServer {

    /**
     * Collects latest data from the global service load balancing virtual server resources found on Citrix NetScaler devices using the provided parameters.
     *
     * @param ipToNitroService A Map containing the IP address of the target Citrix NetScaler devices and the nitro_service objects representing those connections.
     * @param version The version of the Citrix NetScaler IP addresses which are being collected data from.
     * @return A Map containing the IP address of the target Citrix NetScaler devices and the collected resource objects from those devices.
     * @throws ExUnoException Thrown when a global service load balancing virtual server resource definition could not be created.
     */
    public static HashMap<String, ArrayList<IResource>> getResources(HashMap<String, nitro_service> ipToNitroService, Double version) throws ExUnoException {
        // Gets one entry per key of ipToNitroService, including devices whose query failed; those
        // map to an empty list rather than being left out.
        HashMap<String, ArrayList<IResource>> output = new HashMap<String, ArrayList<IResource>>();

        // Lives outside the device loop, so duplicate detection spans all devices in one call.
        // When two devices yield the same unique ID, only the one reached first keeps it, and
        // HashMap iteration order decides which one that is.
        HashSet<String> resourceKeys = new HashSet<String>();

        ResourceDefinition gslbVirtualServerDefinition;
        // The definition is built once and reused for every device and metric; if it cannot be
        // built, the whole call fails before any device is contacted.
        try {
            gslbVirtualServerDefinition = GSLBVirtualServerDefinition.getResourceDefinition();
        } catch(DuplicateEntryException e) {
            throw new ExUnoException(e);
        }

        // Devices are handled one after another on the calling thread, each using its own
        // nitro_service for both the configuration and the statistics requests.
        for(Map.Entry<String, nitro_service> ipToNitroServiceEntry : ipToNitroService.entrySet()) {
            String ip = ipToNitroServiceEntry.getKey();
            nitro_service nitroService = ipToNitroServiceEntry.getValue();

            gslbvserver[] virtualServers;

            try
            {
                // The configuration list drives everything below: a server only produces a
                // resource if it appears here, whether or not statistics exist for it.
                virtualServers = gslbvserver.get(nitroService);
            } catch (Exception e) {
                ExUnoLogger.debug("Encountered an exception when attempting to retrieve configuration information for Citrix NetScaler Global Service Load Balancing Virtual Server " +
                        "resources from <" + ip + ">.", e);
                // An empty list is stored before moving on so callers can still tell that this
                // device was attempted.
                output.put(ip, new ArrayList<IResource>());
                continue;
            }

            // A null array is handled like a failed request, but logged at warn rather than debug.
            if(virtualServers == null) {
                ExUnoLogger.warn("Received a null result when attempting to retrieve configuration information about Citrix NetScaler Global Service Load Balancing Virtual Server " +
                        "resources from <" + ip + ">.");
                output.put(ip, new ArrayList<IResource>());
                continue;
            }

            // Both collections are created per device, so statistics from one device are never
            // matched against servers of another.
            HashMap<String, gslbvserver_stats> nameToStatistics = new HashMap<String, gslbvserver_stats>();
            ArrayList<IResource> resources = new ArrayList<IResource>();

            try
            {
                // A failed statistics request is not fatal: it is only logged, and the device's
                // resources are still built from configuration alone, with no statistics metrics.
                gslbvserver_stats[] virtualServerStatistics = gslbvserver_stats.get(nitroService);
                if(virtualServerStatistics != null)
                {
                    for (gslbvserver_stats stats : virtualServerStatistics)
                    {
                        // If two statistics entries share a name, the later one replaces the
                        // earlier, so at most one stats object is joined to each server.
                        nameToStatistics.put(stats.get_name(), stats);
                    }
                }
            } catch (Exception e) {
                ExUnoLogger.debug("Encountered an exception when attempting to retrieve statistics for Citrix NetScaler Global Service Load Balancing Virtual Server resources " +
                        "from <" + ip + ">.", e);
            }

            // Each entry becomes at most one resource; entries whose name cannot be read, or whose
            // unique ID was already emitted, are skipped.
            for(gslbvserver entry : virtualServers) {
                String name;

                // The name is the only field that is required, because it names the resource and
                // is the key for the statistics join, so a failure here skips the entry.
                try {
                    name = entry.get_name();
                }
                catch(Exception e)
                {
                    ExUnoLogger.warn("Encountered an exception when attempting to access the fields required to create a Citrix NetScaler Global Service Load Balancing Virtual Server " +
                            "resource returned from <" + ip + ">.", e);
                    continue;
                }

                // Built once per server and shared by every metric catch block below, so each log
                // line shows which server and device a failed metric belongs to.
                String exceptionMessage = "Encountered an exception when attempting to retrieve a metric for Citrix NetScaler Global Service Load Balancing Virtual Server resource" +
                        " with name <" + name + "> returned from <" + ip + ">.";

                IMetric nameMetric = gslbVirtualServerDefinition.toMetric("name", name);

                // The resource is created, and its unique ID computed, before the duplicate check,
                // because that check needs the ID.
                ExUnoResource resource = gslbVirtualServerDefinition.toResource(name, nameMetric);

                // A duplicate is dropped whole: no metrics are added, it is not put in the list,
                // and only a debug line records the skip.
                if(resourceKeys.contains(resource.getUniqueId()))
                {
                    ExUnoLogger.debug("Avoiding the creation of gslb_virtual_server resource with unique ID <" + resource.getUniqueId() + ">, as one already exists.");
                }
                else
                {
                    try {
                        // current_state is read first because it also decides whether a down event
                        // is raised.
                        String value = entry.get_curstate();
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("current_state", value));
                        // The comparison ignores case, so "UP" or "up" raise no event, while any
                        // other state such as "DOWN" raises gslb_server_down with that state in
                        // its text. A null state makes this call throw; the catch logs it and no
                        // event is raised.
                        if (!value.equalsIgnoreCase("UP")) {
                            resource.addEvent(gslbVirtualServerDefinition.getEventDefinition("gslb_server_down").toEvent("Global load balancing virtual server is in the <" + value + "> state."));
                        }
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    // Every metric has its own try block, so an exception from one getter or
                    // conversion loses only that metric and the rest are still recorded.
                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("service_type", entry.get_servicetype()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("health", entry.get_health()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("backup_load_balancing_method", entry.get_backuplbmethod()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("total_services", entry.get_totalservices()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        // Enabled/disabled style configuration values go through
                        // CollectionHelper.enabledDisabledToBoolean and are stored as booleans;
                        // the other configuration fields are passed to toMetric as returned by
                        // NITRO.
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("is_cname_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_iscname())));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("spill_over_method", entry.get_somethod()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("dns_record_type", entry.get_dnsrecordtype()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("dynamic_weight_method", entry.get_dynamicweight()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("persistence_type", entry.get_persistencetype()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("empty_dns_response_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_edr())));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("consider_effective_state", entry.get_considereffectivestate()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("spill_over_persistence_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_sopersistence())));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("initial_state_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_state())));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("load_balancing_method", entry.get_lbmethod()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("load_balancing_round_robin_reason", entry.get_lbrrreason()));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("disable_primary_on_down_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_disableprimaryondown())));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("multiple_ip_addresses_in_dns_responses_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_mir())));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    try {
                        resource.addMetric(gslbVirtualServerDefinition.toMetric("app_flow_log_enabled", CollectionHelper.enabledDisabledToBoolean(entry.get_appflowlog())));
                    } catch (Exception e) {
                        ExUnoLogger.debug(exceptionMessage, e);
                    }

                    // The version gates work by numeric comparison on the unboxed Double, so
                    // version must not be null. For example, 10.5 adds site_persistence and
                    // active_services but not total_virtual_server_down_backup_hits, while 10.1
                    // adds only the services pair.
                    if (version >= 10.5) {
                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("site_persistence", entry.get_sitepersistence()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }
                    }

                    // Statistics are joined by exact name; a server with no matching entry, for
                    // example when the stats request failed, gets only its configuration metrics
                    // and state event.
                    if (nameToStatistics.containsKey(name)) {
                        gslbvserver_stats stats = nameToStatistics.get(name);

                        try {
                            // Each statistics metric is read from the stats object joined by name,
                            // and, like the configuration metrics, sits in its own try block, so
                            // one failing getter does not stop the others.
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("current_client_connections", stats.get_curclntconnections()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("current_server_connections", stats.get_cursrvrconnections()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("established_connections", stats.get_establishedconn()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            // The rate metrics (hits, requests, request and response bytes,
                            // responses) are recorded as returned by NITRO; no rate is computed
                            // here from the total counters below.
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("hits_rate", stats.get_hitsrate()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("request_bytes_rate", stats.get_requestbytesrate()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("requests_rate", stats.get_requestsrate()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("response_bytes_rate", stats.get_responsebytesrate()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("responses_rate", stats.get_responsesrate()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            // spill_over_threshold is a statistics field here, recorded next to
                            // the spill-over settings taken from configuration.
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("spill_over_threshold", stats.get_sothreshold()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("total_request_bytes", stats.get_totalrequestbytes()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("total_requests", stats.get_totalrequests()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("total_response_bytes", stats.get_totalresponsebytes()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("total_responses", stats.get_totalresponses()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("total_hits", stats.get_tothits()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        try {
                            resource.addMetric(gslbVirtualServerDefinition.toMetric("total_spill_overs", stats.get_totspillovers()));
                        } catch (Exception e) {
                            ExUnoLogger.debug(exceptionMessage, e);
                        }

                        // The down-backup hit counter is only requested for version 11.0 or later.
                        if (version >= 11.0) {
                            try {
                                resource.addMetric(gslbVirtualServerDefinition.toMetric("total_virtual_server_down_backup_hits", stats.get_totvserverdownbackuphits()));
                            } catch (Exception e) {
                                ExUnoLogger.debug(exceptionMessage, e);
                            }
                        }

                        // The active and inactive service counts share one gate at 10.1, so for a
                        // given version either both are attempted or neither is.
                        if (version >= 10.1) {
                            try {
                                resource.addMetric(gslbVirtualServerDefinition.toMetric("active_services", stats.get_actsvcs()));
                            } catch (Exception e) {
                                ExUnoLogger.debug(exceptionMessage, e);
                            }

                            try {
                                resource.addMetric(gslbVirtualServerDefinition.toMetric("inactive_services", stats.get_inactsvcs()));
                            } catch (Exception e) {
                                ExUnoLogger.debug(exceptionMessage, e);
                            }
                        }
                    }

                    // The ID is only registered after the resource is fully built, so a later
                    // server or device with the same ID is skipped even if some of this one's
                    // metrics failed.
                    resourceKeys.add(resource.getUniqueId());
                    resources.add(resource);
                }
            }

            // Stored even when empty, for example when every entry was skipped because of a name
            // failure or a duplicate ID.
            output.put(ip, resources);
        }

        // The map holds exactly the devices given in ipToNitroService, each with the resources
        // built for it, in the order its virtual servers were returned.
        return output;
    }
}
