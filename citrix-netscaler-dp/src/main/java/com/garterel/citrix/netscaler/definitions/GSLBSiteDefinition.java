/*
 * Describes the schema of a GSLB site resource through one static factory that chains builder
 * calls on a new ResourceDefinition, with no fields or state shared between calls. A single key,
 * ip_address, sits alone in the first group. The second group mixes configuration properties,
 * including three boolean switches for metric, network metric and session exchange, with
 * statistics tagged for collection. Unlike the service definition, no event definition is declared
 * for sites.
 */
package com.garterel.citrix.netscaler.definitions;

import com.garterel.citrix.netscaler.Constants;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;

/**
 * Stateless holder for the site factory. The class adds no members beyond the static method, so
 * there is nothing to construct or configure before calling it.
 */
public class GSLBSiteDefinition {

	/**
	 * Returns a new gslb_site definition on each call. DuplicateEntryException from the builder
	 * escapes to the caller unhandled. ip_address is the only key, so two sites reporting the same
	 * address share a key value. GSLB services, by contrast, also key on port.
	 */
	public static ResourceDefinition getResourceDefinition() throws DuplicateEntryException {
		// The key metric calls asKey before asString and withCategory, a different ordering from
		// every other metric; all of these are chained on the same new MetricDefinition. status is
		// tagged statistics and has no category even though it is a string of ACTIVE, INACTIVE or
		// DOWN. persistence_mep_status has the same possible values but is a USER_CONFIGURATION
		// property, so the two end up in different groups. Statistic ids carry a site_ prefix, for
		// example site_total_requests, though their display names match the service ones. Each
		// total again pairs with a per-second rate, and the bytes metrics use BYTES and
		// BYTES_PER_SECOND.
		return new ResourceDefinition(Constants.RESOURCE_GSLB_SITE_TYPE, Constants.RESOURCE_GSLB_SITE_LABEL)
        		.withMetricDefinitions(
        				new MetricDefinition("ip_address", "IP Address").asKey().asString().withCategory(ExUnoCategory.USER_CONFIGURATION)
        				.withDescription("IP address for the GSLB Site. The GSLB Site uses this IP address to communicate with other GSLB Sites. For a local site, use any IP address that is owned by the appliance (for example, a SNIP or MIP address, or the IP address of the ADNS service).")

				)
                .withMetricDefinitions(
						new MetricDefinition("name", "Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name for the GSLB site. Cannot be changed after the GSLB Virtual Server is created."),
						new MetricDefinition("metric_exchange_enabled", "Metric Exchange Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not this Site exchanges metrics with other Sites. Metrics are exchanged by using Metric Exchange Protocol (MEP). The Appliances in the GSLB setup exchange health information once every second. If you disable metrics exchange, you can use only static load balancing methods (such as round robin, static proximity, or the hash-based methods), and if you disable metrics exchange when a dynamic load balancing method (such as least connection) is in operation, the appliance falls back to round robin. Also, if you disable metrics exchange, you must use a monitor to determine the state of GSLB services. Otherwise, the service is marked as DOWN. The default value is true."),
						new MetricDefinition("status", "Status").asString().withTags("statistics")
								.withDescription("Current metric exchange status. Possibilities are: "
			        			+ "ACTIVE, "
			        			+ "INACTIVE, "
			        			+ "or "
			        			+ "DOWN."),
						new MetricDefinition("site_cluster_ip_address", "Site Cluster IP Address").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Cluster IP address. Specify this parameter to connect to the remote cluster Site for GSLB auto-sync. Note: The cluster IP address is defined when creating the cluster."),
						new MetricDefinition("site_type", "Site Type").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Type of GSLB Site. If the type is not specified, the Appliance automatically detects and sets the type on the basis of the IP address being assigned to the Site. If the specified Site IP address is owned by the Appliance (for example, a MIP address or SNIP address), the Site is a local Site. Otherwise, it is a remote site. The default value is NONE. Possibilities are: REMOTE "
			        			+ "or LOCAL."),
						new MetricDefinition("public_ip", "Public IP").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Public IP address for the local Site. Required only if the Appliance is deployed in a private address space and the site has a public IP address hosted on an external firewall or a NAT device."),
						new MetricDefinition("public_cluster_ip", "Public Cluster IP").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("IP address to be used to globally access the remote cluster when it is deployed behind a NAT. It can be same as the normal cluster IP address."),
						new MetricDefinition("parent_site", "Parent Site").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Parent site of the GSLB site, in a parent-child topology."),
						new MetricDefinition("trigger_monitor", "Trigger Monitor").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("The conditions under which the GSLB Service must be monitored by a monitor, if one is bound. The default value is ALWAYS. Possibilities are: ALWAYS, MEPDOWN, or MEPDOWN_SVCDOWN."),
						new MetricDefinition("nw_metric_exchange_enabled", "Network Metric Exchange Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not exchange with other GSLB sites for network metrics is enabled. Metrics, such as round-trip time (RTT), are learned from communications with various local DNS (LDNS) servers used by clients. RTT information is used in the dynamic RTT load balancing method, and is exchanged every 5 seconds."),
						new MetricDefinition("persistence_mep_status", "Persistence Metric Exchange Protocol Status").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Network metric and persistence exchange Metric Exchange Protocol connection status. Possibilities are: "
			        			+ "ACTIVE, "
			        			+ "INACTIVE, "
			        			+ "or "
			        			+ "DOWN."),
						new MetricDefinition("session_exchange_enabled", "Session Exchange Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the exchange of persistent session entries with other GSLB Sites (every five seconds) is enabled."),
						new MetricDefinition("site_current_client_connections", "Current Client Connections").asFloat().withTags("statistics")
								.withDescription("Number of current client connections to the Virtual Servers represented by all GSLB Services associated with this GSLB Site."),
						new MetricDefinition("site_current_server_connections", "Current Server Connections").asFloat().withTags("statistics")
								.withDescription("Number of current connections to the Target Servers behind the Virtual Servers represented by all GSLB Services associated with this GSLB Site."),
						new MetricDefinition("site_total_requests", "Total Requests").asFloat().withTags("statistics")
								.withDescription("Total number of requests received by the Virtual Servers represented by all GSLB Services associated with this GSLB Site."),
						new MetricDefinition("site_requests_rate", "Requests Rate").withUnits(ExUnoUnit.PER_SECOND).asFloat().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Requests'."),
						new MetricDefinition("site_total_request_bytes", "Total Request Data").withUnits(ExUnoUnit.BYTES).asFloat().withTags("statistics")
								.withDescription("Total number of request bytes received by the Virtual Servers represented by all GSLB Services associated with this GSLB Site."),
						new MetricDefinition("site_request_bytes_rate", "Request Data Rate").withUnits(ExUnoUnit.BYTES_PER_SECOND).asFloat().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Request Data'."),
						new MetricDefinition("site_total_responses", "Total Responses").asFloat().withTags("statistics")
								.withDescription("Number of responses received by the Virtual Servers represented by all GSLB Services associated with this GSLB Site."),
						new MetricDefinition("site_responses_rate", "Responses Rate").withUnits(ExUnoUnit.PER_SECOND).asFloat().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Responses'."),
						new MetricDefinition("site_total_response_bytes", "Total Response Data").withUnits(ExUnoUnit.BYTES).asFloat().withTags("statistics")
								.withDescription("Number of response bytes received by the Virtual Servers represented by all GSLB Services associated with this GSLB Site."),
						new MetricDefinition("site_response_bytes_rate", "Response Data Rate").withUnits(ExUnoUnit.BYTES_PER_SECOND).asFloat().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Response Data'.")
				);
    }
    
}
