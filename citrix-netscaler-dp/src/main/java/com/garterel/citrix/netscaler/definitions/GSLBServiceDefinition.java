/*
 * Describes the schema of a GSLB service resource for the monitoring framework. One static method
 * builds a new ResourceDefinition by chaining builder calls, and no fields or state are shared
 * between calls. The first withMetricDefinitions group holds the two key metrics. The second holds
 * configuration properties followed by live statistics. A single event definition closes the
 * chain. Because each invocation constructs its own ResourceDefinition, callers can request it
 * repeatedly without one result affecting another.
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
 * Holds no fields and exposes only a static factory, so nothing needs to be constructed or
 * initialised before the definition is requested. The sibling site definition follows the same
 * shape. Metric ids such as ip_address, name and public_ip appear in both, each declared on a
 * separate ResourceDefinition.
 */
public class GSLBServiceDefinition {

	/**
	 * Returns a newly constructed gslb_service definition on every call. Because ip_address and
	 * port are both marked as keys, a service is identified by the pair: one address listening on
	 * port 80 and on port 443 gives two distinct key combinations, while name is only a property.
	 * DuplicateEntryException comes from the builder calls and is neither caught nor wrapped here,
	 * so callers must handle it. Keep metric ids unique across both groups when adding one.
	 */
	public static ResourceDefinition getResourceDefinition() throws DuplicateEntryException {
		// Key metrics sit in their own withMetricDefinitions group ahead of the rest.
		// Configuration values carry the USER_CONFIGURATION category and asProperty, while live
		// figures get only the statistics tag. Each running total pairs with a per-second rate:
		// total_request_bytes uses BYTES and request_bytes_rate uses BYTES_PER_SECOND, while plain
		// counts such as total_requests have no unit and their rates use PER_SECOND. max_clients
		// is a float, and its stated upper bound of 4294967294 is exactly twice Java's int maximum
		// of 2147483647. The only event, gslb_service_down, is marked serious.
		return new ResourceDefinition(Constants.RESOURCE_GSLB_SERVICE_TYPE, Constants.RESOURCE_GSLB_SERVICE_LABEL)
        		.withMetricDefinitions(
                        new MetricDefinition("ip_address", "IP Address").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asKey()
                        		.withDescription("IPv4 or IPv6 address of the GSLB Service."),				
        				new MetricDefinition("port", "Port").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asKey()
        						.withDescription("Port on which the load balancing entity represented by this GSLB Service listens. Valid values range from 1 to 65535.")

				)
                .withMetricDefinitions(
						new MetricDefinition("name", "Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name for the Service. Can be changed after the name is created."),
						new MetricDefinition("state_enabled", "Service Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the service is enabled."),
						new MetricDefinition("server_effective_gslb_state", "Effective State").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Effective state of the GSLB Service. Possibilities are: "
			        			+ "UP, "
			        			+ "DOWN, "
			        			+ "UNKNOWN, "
			        			+ "BUSY, "
			        			+ "OUT OF SERVICE, "
			        			+ "GOING OUT OF SERVICE, "
			        			+ "DOWN WHEN GOING OUT OF SERVICE, "
			        			+ "NS_EMPTY_STR, "
			        			+ "Unknown, or "
			        			+ "DISABLED."),
						new MetricDefinition("canonical_name_entry", "Canonical Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Canonical name of the GSLB Service."),
						new MetricDefinition("service_type", "Protocol").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("The type of service. The default is NSSVC_SERVICE_UNKNOWN. Possibilities are: "
			        			+ "HTTP, "
			        			+ "FTP, "
			        			+ "TCP, "
			        			+ "UDP, "
			        			+ "SSL, "
			        			+ "SSL_BRIDGE, "
			        			+ "SSL_TCP, "
			        			+ "NNTP, "
			        			+ "ANY, "
			        			+ "SIP_UDP, "
			        			+ "SIP_TCP, "
			        			+ "SIP_SSL, "
			        			+ "RADIUS, "
			        			+ "RDP, "
			        			+ "RTSP, "
			        			+ "MYSQL, "
			        			+ "MSSQL, "
			        			+ "or "
			        			+ "ORACLE. "),
						new MetricDefinition("gslb_type", "Type").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("GSLB type. The default is GSLB. Possibilities are: REMOTE "
								+ "or LOCAL."),
						new MetricDefinition("max_clients", "Max Clients").asFloat().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("The maximum number of open connections that the service can support at any given time. Valid values range from 0 to 4294967294."),
						new MetricDefinition("server_name", "Server Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("The name of the server hosting this GSLB Service."),
						new MetricDefinition("site_name", "Site Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("The name of the GSLB Site to which this GSLB Service belongs."),
						new MetricDefinition("max_bandwidth", "Max Bandwidth").asFloat().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Integer specifying the maximum bandwidth allowed for the service. A GSLB Service whose bandwidth reaches the maximum is not considered when a GSLB decision is made, until its bandwidth consumption drops below the maximum."),
						new MetricDefinition("public_ip", "Public IP").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("The public IP address that a NAT device translates to the GSLB Service's private IP address."),
						new MetricDefinition("public_port", "Public Port").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("The public port associated with the GSLB Service's public IP address."),
						new MetricDefinition("site_persistence", "Site Persistence").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Use cookie-based site persistence. Applicable only to HTTP and SSL GSLB Services. Possibilities are: "
			        			+ "ConnectionProxy, "
			        			+ "HTTPRedirect, "
			        			+ "or "
			        			+ "NONE."),
						new MetricDefinition("max_aaa_users", "Max Users").asFloat().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Maximum number of SSL VPN users that can be logged on concurrently to the VPN virtual server that is represented by this GSLB Service."),
						new MetricDefinition("monitor_threshold", "Monitor Threshold").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Monitoring threshold value for the GSLB Service. If the sum of the weights of the monitors that are bound to this GSLB Service and are in the UP state is not equal to or greater than this threshold value, the service is marked as DOWN. Valid values range from 0 to 65535."),
						new MetricDefinition("current_client_connections", "Current Client Connections").asFloat().withTags("statistics")
								.withDescription("Number of current client connections."),
						new MetricDefinition("current_load", "Current Load").asFloat().withTags("statistics")
								.withDescription("Load on the service that is calculated from the bound load based monitor."),
						new MetricDefinition("current_server_connections", "Current Server Connections").asFloat().withTags("statistics")
								.withDescription("Number of current connections to the actual servers behind the Virtual Server."),
						new MetricDefinition("established_connections", "Established Connections").asFloat().withTags("statistics")
								.withDescription("Number of client connections in ESTABLISHED state."),
						new MetricDefinition("total_request_bytes", "Total Request Data").withUnits(ExUnoUnit.BYTES).asFloat().withTags("statistics")
								.withDescription("Total number of request bytes received on this Service."),
						new MetricDefinition("request_bytes_rate", "Request Data Rate").withUnits(ExUnoUnit.BYTES_PER_SECOND).asFloat().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Request Bytes'."),
						new MetricDefinition("total_requests", "Total Requests").asFloat().withTags("statistics")
								.withDescription("Total number of requests received on this Service."),
						new MetricDefinition("requests_rate", "Requests Rate").withUnits(ExUnoUnit.PER_SECOND).asFloat().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Requests'."),
						new MetricDefinition("total_response_bytes", "Total Response Data").withUnits(ExUnoUnit.BYTES).asFloat().withTags("statistics")
								.withDescription("Number of response bytes received by this Service."),
						new MetricDefinition("response_bytes_rate", "Response Data Rate").withUnits(ExUnoUnit.BYTES_PER_SECOND).asFloat().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Response Bytes'."),
						new MetricDefinition("total_responses", "Total Responses").asFloat().withTags("statistics")
								.withDescription("Number of responses received on this Service."),
						new MetricDefinition("responses_rate", "Responses Rate").withUnits(ExUnoUnit.PER_SECOND).asFloat().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Responses'."),
						new MetricDefinition("virtual_server_service_hits", "Virtual Server Service Hits").asFloat().withTags("statistics")
								.withDescription("Number of times that the Service has been provided."),
						new MetricDefinition("virtual_server_service_hits_rate", "Virtual Server Service Hits Rate").withUnits(ExUnoUnit.PER_SECOND).asFloat().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Virtual Server Service Hits'.")
				)
	        	.withEventDefinitions(
	        			new EventDefinition("gslb_service_down", "GSLB Service Down or Unavailable").asSerious()
	        	);    	
    }
    
}
