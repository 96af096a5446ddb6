/*
 * Assembles, in one static builder chain, the schema that describes a GSLB virtual server:
 * thirty-nine metric definitions and one event definition. Each metric gets an identifier and a
 * display label, then a value type. Settings are then placed in the user-configuration category
 * and flagged as properties, while live readings get the "statistics" tag. The name metric alone
 * is marked as the key, and it takes the user-configuration category without the property flag.
 * The resource type and label come from shared constants, so renaming a resource type means
 * changing those constants, not this file.
 */
package com.garterel.citrix.netscaler.definitions;

import com.garterel.citrix.netscaler.Constants;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.EventDefinition;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;

/**
 * Describes the GSLB virtual server resource type: one string key, a set of configuration
 * properties, a set of statistics and one event. The class holds no state, and everything is built
 * inside the static method below.
 */
public class GSLBVirtualServerDefinition
{
    /**
     * Builds a new definition on every call, so a caller that wants one shared instance has to
     * keep the result itself. DuplicateEntryException is declared rather than caught here, so
     * every caller has to handle or declare it too.
     */
    public static ResourceDefinition getResourceDefinition() throws DuplicateEntryException {
        // The chain calls withMetricDefinitions twice: first with the key alone, then with the
        // other thirty-eight metrics as one argument list. It ends with the single event, which is
        // marked serious. Of those thirty-eight, eighteen are user-configuration properties and
        // twenty are statistics. Units are set on seven statistics only: BYTES on the two byte
        // totals, BYTES_PER_SECOND on the two byte rates, and PER_SECOND on the request, response
        // and hit rates. Counts such as total_services are typed as floats, and
        // load_balancing_round_robin_reason is the only integer metric.
        return new ResourceDefinition(Constants.RESOURCE_GSLB_VIRTUAL_SERVER_TYPE, Constants.RESOURCE_GSLB_VIRTUAL_SERVER_LABEL)
            .withMetricDefinitions(new MetricDefinition("name", "Name")
                .asKey()
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .withDescription("Name of the GSLB Virtual Server. This can be changed after the GSLB Virtual Server is created."))

            .withMetricDefinitions(new MetricDefinition("current_state", "Current State")
                .asString()
                .withTags("statistics")
                .withDescription("State of the GSLB Virtual Server. Possibilities are: UP, DOWN, UNKNOWN, BUSY, OUT OF SERVICE, GOING OUT OF SERVICE, DOWN WHEN GOING OUT OF SERVICE, NS_EMPTY_STR, Unknown, or DISABLED."),

            new MetricDefinition("service_type", "Service Type")
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Protocol used by services bound to the Virtual Server."),

            new MetricDefinition("health", "Health")
                .asFloat()
                .withTags("statistics")
                .withDescription("Health of Virtual Server based on percentage of weights of active Services/all Services."),

            new MetricDefinition("backup_load_balancing_method", "Backup Load Balancing Method")
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Backup load balancing method. Becomes operational if the primary load balancing method fails or cannot be used. Valid only if the primary method is based on either round-trip time (RTT) or static proximity. Possibilities are: ROUNDROBIN, LEASTCONNECTION, LEASTRESPONSETIME, SOURCEIPHASH, LEASTBANDWIDTH, LEASTPACKETS, STATICPROXIMITY, RTT, or CUSTOMLOAD."),

            new MetricDefinition("total_services", "Total Services")
                .asFloat()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Total number of Services bound to the Virtual Server."),

            new MetricDefinition("site_persistence", "Site Persistence")
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Type of Site Persistence set. Possibilities are: ConnectionProxy, HTTPRedirect, or NONE."),

            new MetricDefinition("is_cname_enabled", "Is cname Enabled")
                .asBoolean()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Whether or not the cname feature is set on the Virtual Server."),

            new MetricDefinition("spill_over_method", "Spill Over Method")
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Type of threshold that, when exceeded, triggers spillover. Possibilities are CONNECTION, DYNAMICCONNECTION, BANDWIDTH, HEALTH, or NONE."),

            new MetricDefinition("dns_record_type", "Dns Record Type")
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("DNS record type to associate with the GSLB Virtual Server's domain name. The default value is A. Possibilities are: A, AAAA, or CNAME."),

            new MetricDefinition("dynamic_weight_method", "Dynamic Weight Method")
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Specifies if the Appliance should consider the service count, service weights, or ignore both when using weight-based load balancing methods. The state of the number of Services bound to the Virtual Server help the Appliance to select the Service. The default value is DISABLED. Possibilities are: SERVICECOUNT, SERVICEWEIGHT, or DISABLED."),

            new MetricDefinition("persistence_type", "Persistence Type")
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Use source IP address based persistence for the Virtual Server. After the load balancing method selects a service for the first packet, the IP address received in response to the DNS query is used for subsequent requests from the same client."
                    + " Possilibities are: SOURCEIP or NONE."),

            new MetricDefinition("empty_dns_response_enabled", "Empty DNS Response Enabled")
                .asBoolean()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Whether or not the GSLB Virtual Server sends clients an empty DNS response when its status is DOWN."),

            new MetricDefinition("consider_effective_state", "Consider Effective State")
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("If the primary state of all bound GSLB Services is DOWN, consider the effective states of all the GSLB Services, obtained through the Metrics Exchange Protocol (MEP), when determining the state of the GSLB Virtual Server."
                    + " To consider the effective state, set the parameter to STATE_ONLY. To disregard the effective state, set the parameter to NONE. The effective state of a GSLB Service is the ability of the corresponding Virtual Server to serve traffic."
                    + " The effective state of the Load Balancing Virtual Server, which is transferred to the GSLB Service, is UP even if only one Virtual Server in the backup chain of Virtual Servers is in the UP state. The default value is NONE."
                    + " Possibilities are: NONE or STATE_ONLY."),

            new MetricDefinition("spill_over_persistence_enabled", "Spill Over Persistence Enabled")
                .asBoolean()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Whether or not if spillover occurs, maintain source IP address based persistence for both primary and backup GSLB Virtual Servers."),

            new MetricDefinition("initial_state_enabled", "Initial State Enabled")
                .asBoolean()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Whether or not the GSLB Virtual Server is enabled after creation."),

            new MetricDefinition("load_balancing_method", "Load Balancing Method")
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("The load balancing method for the GSLB Virtual Server. The default value is LEASTCONNECTION. Possibilities are: ROUNDROBIN, LEASTCONNECTION, LEASTRESPONSETIME, SOURCEIPHASH, LEASTBANDWIDTH, LEASTPACKETS, STATICPROXIMITY, RTT, or CUSTOMLOAD."),

            new MetricDefinition("load_balancing_round_robin_reason", "Load Balancing Round Robin Reason")
                .asInteger()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Reason why a Virtual Server is in Round Robin."),

            new MetricDefinition("disable_primary_on_down_enabled", "Disable Primary On Down Enabled")
                .asBoolean()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Whether or not to continue to direct traffic to the backup chain even after the primary GSLB Virtual Server returns to the UP state. Used when spillover is configured for the Virtual Server. The default is false."),

            new MetricDefinition("multiple_ip_addresses_in_dns_responses_enabled", "Multiple IP Addresses in DNS Responses Enabled")
                .asBoolean()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Whether or not this GSLB Virtual Server includes multiple IP addresses in the DNS responses sent to clients. The default is false."),

            new MetricDefinition("app_flow_log_enabled", "App Flow Log Enabled")
                .asBoolean()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .asProperty()
                .withDescription("Whether or not the logging of Appflow flow information is enabled."),

            new MetricDefinition("current_client_connections", "Current Client Connections")
                .asFloat()
                .withTags("statistics")
                .withDescription("Number of current client connections."),

            new MetricDefinition("current_server_connections", "Current Server Connections")
                .asFloat()
                .withTags("statistics")
                .withDescription("Number of current connections to the Target Servers behind the Virtual Server."),

            new MetricDefinition("established_connections", "Established Connections")
                .asFloat()
                .withTags("statistics")
                .withDescription("Number of client connections in ESTABLISHED state."),

            new MetricDefinition("active_services", "Active Services")
                .asFloat()
                .withTags("statistics")
                .withDescription("Number of ACTIVE services bound to the GSLB Virtual Server."),

            new MetricDefinition("inactive_services", "Inactive Services")
                .asFloat()
                .withTags("statistics")
                .withDescription("Number of INACTIVE services bound to the GSLB Virtual Server."),

            new MetricDefinition("total_request_bytes", "Total Request Data")
                .withUnits(ExUnoUnit.BYTES)
                .asFloat()
                .withTags("statistics")
                .withDescription("Total number of request bytes received on this GSLB Virtual Server."),

            new MetricDefinition("request_bytes_rate", "Request Data Rate")
                .withUnits(ExUnoUnit.BYTES_PER_SECOND)
                .asFloat()
                .withTags("statistics")
                .withDescription("Rate (/s) counter for 'Total Request Bytes'."),

            new MetricDefinition("total_requests", "Total Requests")
                .asFloat()
                .withTags("statistics")
                .withDescription("Total number of requests received on this GSLB Virtual Server."),

            new MetricDefinition("requests_rate", "Requests Rate")
                .withUnits(ExUnoUnit.PER_SECOND)
                .asFloat()
                .withTags("statistics")
                .withDescription("Rate (/s) counter for 'Total Requests'."),

            new MetricDefinition("total_response_bytes", "Total Response Data")
                .withUnits(ExUnoUnit.BYTES)
                .asFloat()
                .withTags("statistics")
                .withDescription("Number of response bytes received by this GSLB Virtual Server."),

            new MetricDefinition("response_bytes_rate", "Response Data Rate")
                .withUnits(ExUnoUnit.BYTES_PER_SECOND)
                .asFloat()
                .withTags("statistics")
                .withDescription("Rate (/s) counter for 'Total Response Bytes'."),

            new MetricDefinition("total_responses", "Total Responses")
                .asFloat()
                .withTags("statistics")
                .withDescription("Number of responses received on this GSLB Virtual Server."),

            new MetricDefinition("responses_rate", "Responses Rate")
                .withUnits(ExUnoUnit.PER_SECOND)
                .asFloat()
                .withTags("statistics")
                .withDescription("Rate (/s) counter for 'Total Responses'."),

            new MetricDefinition("spill_over_threshold", "Spill Over Threshold")
                .asFloat()
                .withTags("statistics")
                .withDescription("Spill over threshold for the GSLB Virtual Server."),

            new MetricDefinition("total_hits", "Total Hits")
                .asFloat()
                .withTags("statistics")
                .withDescription("Total Virtual Server hits."),

            new MetricDefinition("hits_rate", "Hits Rate")
                .withUnits(ExUnoUnit.PER_SECOND)
                .asFloat()
                .withTags("statistics")
                .withDescription("Rate (/s) counter for 'Total Hits'."),

            new MetricDefinition("total_spill_overs", "Total Spill Overs")
                .asFloat()
                .withTags("statistics")
                .withDescription("Number of times that the GSLB Virtual Server experienced spill over."),

            new MetricDefinition("total_virtual_server_down_backup_hits", "Total Virtual Server Down Backup Hits")
                .asFloat()
                .withTags("statistics")
                .withDescription("Number of times traffic was diverted to backup Virtual Server since primary Virtual Server was DOWN.")
        ).
        withEventDefinitions(
            new EventDefinition("gslb_server_down", "GSLB Virtual Server Down or Unavailable").asSerious()
        );
    }
}
