/*
 * Describes the schema of a load balancing service resource for the monitoring framework. One
 * static method builds a new ResourceDefinition by chaining builder calls, and no fields or state
 * are shared between calls. The first withMetricDefinitions group holds the two key metrics. The
 * second holds configuration properties followed by live statistics. Two event definitions close
 * the chain.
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
 * Holds no fields and exposes only a static factory, like the GSLB service definition it mirrors.
 * The type id and label come from Constants, so the collector, the relationship definitions and
 * the log messages all name this resource the same way.
 */
public class LoadBalancingServiceDefinition {

	/**
	 * Returns a newly constructed service definition on every call. ip_address and port are both
	 * marked as keys, so a service is identified by the pair, while name is only a property even
	 * though services are bound to virtual servers and target servers by it. DuplicateEntryException
	 * comes from the builder calls and is neither caught nor wrapped here. Keep metric ids unique
	 * across both groups when adding one.
	 */
	public static ResourceDefinition getResourceDefinition() throws DuplicateEntryException {
		// Each declared type follows the Java type the collector passes: String values use
		// asString, Integer and Long values asInteger, and boolean values asBoolean. server_id is
		// the custom server id, which arrives as a String, unlike the target server's integer
		// custom_server_id. service_conf_type is a boolean and service_conf_type_2 the matching
		// text. Statistics carry only the statistics tag. Each running total pairs with a
		// per-second rate: total_request_bytes uses BYTES and request_bytes_rate uses
		// BYTES_PER_SECOND, while plain counts such as total_requests have no unit and their rates
		// use PER_SECOND. service_down is raised when the service is not UP, and
		// high_availability_configuration_mismatch when it is missing from another appliance.
		return new ResourceDefinition(Constants.RESOURCE_SERVICE_TYPE, Constants.RESOURCE_SERVICE_LABEL)
				.withMetricDefinitions(
						new MetricDefinition("ip_address", "IP Address").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asKey()
								.withDescription("IPv4 or IPv6 address of the server that hosts the Service."),
						new MetricDefinition("port", "Port").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asKey()
								.withDescription("Port on which the Service listens. Valid values range from 1 to 65535.")
				)
				.withMetricDefinitions(
						new MetricDefinition("name", "Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the Service, used to bind it to Load Balancing Virtual Servers and Target Servers."),
						new MetricDefinition("service_type", "Protocol").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Protocol in which data is exchanged with the Service, for example HTTP, SSL, TCP, UDP, DNS or ANY."),
						new MetricDefinition("service_state", "Service State").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Current state of the Service. Possibilities are: UP, DOWN, UNKNOWN, BUSY, OUT OF SERVICE, GOING OUT OF SERVICE, DOWN WHEN GOING OUT OF SERVICE, NS_EMPTY_STR, Unknown, or DISABLED."),
						new MetricDefinition("server_name", "Server Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the Target Server that hosts the Service."),
						new MetricDefinition("max_clients", "Max Clients").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Maximum number of open connections to the Service. A value of 0 means no limit."),
						new MetricDefinition("client_keep_alive_enabled", "Client Keep Alive Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not client keep-alive is enabled for the Service."),
						new MetricDefinition("http_compression_enabled", "HTTP Compression Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not HTTP compression is enabled for the Service."),
						new MetricDefinition("cache_server_enabled", "Cache Server Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not requests are forwarded to the cache server through the transparent cache redirection Virtual Server."),
						new MetricDefinition("down_state_flush_enabled", "Down State Flush Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not active transactions are flushed when the state of the Service changes from UP to DOWN."),
						new MetricDefinition("cache_type", "Cache Type").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Cache type supported by the cache server. Possibilities are: TRANSPARENT, REVERSE, or FORWARD."),
						new MetricDefinition("server_id", "Server ID").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Custom server ID of the Service, used when the persistence type of the Virtual Server is Custom Server ID."),
						new MetricDefinition("max_requests", "Max Requests").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Maximum number of requests that can be sent on a persistent connection to the Service. A value of 0 means no limit."),
						new MetricDefinition("use_proxy_port", "Use Proxy Port").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the proxy port is used as the source port when connections to the server are initiated."),
						new MetricDefinition("sure_connect_on", "Sure Connect On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the SureConnect feature is enabled for the Service."),
						new MetricDefinition("session_id_remap", "RTSP Session ID Remap").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not RTSP session ID mapping is enabled for the Service."),
						new MetricDefinition("health_monitor_on", "Health Monitor On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the health of the Service is monitored."),
						new MetricDefinition("max_bandwidth", "Max Bandwidth").withUnits(ExUnoUnit.KILOBITS_PER_SECOND).asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Maximum bandwidth, in Kbps, allocated to the Service. A value of 0 means no limit."),
						new MetricDefinition("access_down_on", "Access Down On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not packets sent to the Service are bridged in Layer 2 mode while the Service is DOWN."),
						new MetricDefinition("surge_protection_enabled", "Surge Protection Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not surge protection is enabled for the Service."),
						new MetricDefinition("monitor_threshold", "Monitor Threshold").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Minimum sum of the weights of the monitors bound to the Service that must be UP for the Service to be marked UP. Valid values range from 0 to 65535."),
						new MetricDefinition("use_source_ip_on", "Use Source IP On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the client's IP address is used as the source IP address when connecting to the server."),
						new MetricDefinition("tcp_buffering", "TCP Buffering").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not TCP buffering is enabled for the Service."),
						new MetricDefinition("insert_client_ip_enabled", "Insert Client IP Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not a header carrying the client's IP address is inserted into requests forwarded to the Service."),
						new MetricDefinition("appflow_logging_enabled", "AppFlow Logging Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not AppFlow information is logged for the Service."),
						new MetricDefinition("path_monitor_enabled", "Path Monitor Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not path monitoring is enabled for the Service in a cluster."),
						new MetricDefinition("path_monitor_indv_enabled", "Individual Path Monitor Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not individual path monitoring decisions are enabled for the Service in a cluster."),
						new MetricDefinition("graceful_enabled", "Graceful Shutdown Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the Service shuts down gracefully, accepting no new connections and waiting for existing ones to close."),
						new MetricDefinition("delay", "Delay").withUnits(ExUnoUnit.SECONDS).asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Time, in seconds, allowed for a graceful shutdown of the Service before it is disabled."),
						new MetricDefinition("num_of_connections", "Number of Connections").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Number of client-side connections that are still open on the Service."),
						new MetricDefinition("policy_name", "Policy Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the policy to which the Service is bound."),
						new MetricDefinition("service_conf_type_2", "Configuration Type").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("How the Service was created. Possibilities are: Configured, Dynamic, or Internal."),
						new MetricDefinition("gslb_option", "GSLB Option").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("GSLB option of the corresponding Virtual Server. Possibilities are: REMOTE or LOCAL."),
						new MetricDefinition("public_ip", "Public IP").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Public IP address of the Service."),
						new MetricDefinition("monitor_state", "Monitor State").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Running state of the monitor bound to the Service, for example UP, DOWN or UNKNOWN."),
						new MetricDefinition("mon_stat_code", "Monitor Status Code").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Code describing the last response of the monitor bound to the Service."),
						new MetricDefinition("ticks_since_last_state_change", "Ticks Since Last State Change").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Time elapsed since the last state change of the Service, counted in ticks of 10 milliseconds."),
						new MetricDefinition("state_update_reason", "State Update Reason").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Code giving the reason for the last state update of the Service on the secondary node."),
						new MetricDefinition("clmon_view", "Cluster Monitor View").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("View ID of the node that owns the monitoring of the Service in a cluster."),
						new MetricDefinition("service_ip_str", "Service IP String").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("IP address of the Service as text, used to show the address of database Services."),
						new MetricDefinition("clear_text_port", "Clear Text Port").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Port to which clear text data is sent after the appliance decrypts incoming SSL traffic."),
						new MetricDefinition("cip_header", "Client IP Header").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the HTTP header that carries the client's IP address when client IP insertion is enabled."),
						new MetricDefinition("initial_state_enabled", "Initial State Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the Service is enabled when it is created."),
						new MetricDefinition("tcp_profile_name", "TCP Profile Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the TCP profile bound to the Service."),
						new MetricDefinition("http_profile_name", "HTTP Profile Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the HTTP profile bound to the Service."),
						new MetricDefinition("hash_id", "Hash ID").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Numerical identifier of the Service used by hash-based load balancing methods."),
						new MetricDefinition("comment", "Comment").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Any information about the Service."),
						new MetricDefinition("net_profile", "Net Profile").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the network profile used by the Service."),
						new MetricDefinition("weight", "Weight").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Weight of the monitor binding, which sets how much that monitor counts toward the Monitor Threshold of the Service."),
						new MetricDefinition("monitor_name_svc", "Monitor Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the monitor bound to the Service."),
						new MetricDefinition("new_name", "New Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("New name for the Service."),
						new MetricDefinition("value", "SSL Status").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("SSL status of the Service, for example Certkey not bound or SSL feature disabled."),
						new MetricDefinition("last_response", "Last Response").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Last response received from the monitor bound to the Service."),
						new MetricDefinition("cl_mon_owner", "Cluster Monitor Owner").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("ID of the node that owns the monitoring of the Service in a cluster."),
						new MetricDefinition("dns_profile_name", "DNS Profile Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the DNS profile bound to the Service. Applicable only to DNS Services."),
						new MetricDefinition("process_local_enabled", "Process Local Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not packets for the Service are processed on the node that receives them, without steering, in a cluster."),
						new MetricDefinition("rise_apbr_stats_msg_code", "RISE APBR Status Code").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Code giving the status of RISE automatic policy-based routing for the Service."),
						new MetricDefinition("rise_apbr_stats_msg_code_2", "RISE APBR Status Code 2").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Second code giving the status of RISE automatic policy-based routing for the Service."),
						new MetricDefinition("td", "Traffic Domain").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("ID of the traffic domain to which the Service belongs. Valid values range from 0 to 4094."),
						new MetricDefinition("service_conf_type", "Configured").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the Service was configured by a user rather than created internally."),
						// statistics, added only when a statistics record matches the ip_address:port pair
						new MetricDefinition("avg_svr_ttfb", "Average Server TTFB").withUnits(ExUnoUnit.MILLISECONDS).asInteger().withTags("statistics")
								.withDescription("Average time to first byte between the appliance and the server."),
						new MetricDefinition("active_transactions", "Active Transactions").asInteger().withTags("statistics")
								.withDescription("Number of active transactions handled by the Service."),
						new MetricDefinition("cur_clnt_connections", "Current Client Connections").asInteger().withTags("statistics")
								.withDescription("Number of current client connections."),
						new MetricDefinition("cur_load", "Current Load").asInteger().withTags("statistics")
								.withDescription("Load on the Service that is calculated from the bound load based monitor."),
						new MetricDefinition("cur_reuse_pool", "Current Reuse Pool").asInteger().withTags("statistics")
								.withDescription("Number of idle server connections kept in the reuse pool."),
						new MetricDefinition("cur_srvr_connections", "Current Server Connections").asInteger().withTags("statistics")
								.withDescription("Number of current connections to the server behind the Service."),
						new MetricDefinition("request_bytes_rate", "Request Data Rate").withUnits(ExUnoUnit.BYTES_PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Request Data'."),
						new MetricDefinition("requests_rate", "Requests Rate").withUnits(ExUnoUnit.PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Requests'."),
						new MetricDefinition("response_bytes_rate", "Response Data Rate").withUnits(ExUnoUnit.BYTES_PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Response Data'."),
						new MetricDefinition("responses_rate", "Responses Rate").withUnits(ExUnoUnit.PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Responses'."),
						new MetricDefinition("surge_count", "Surge Queue Length").asInteger().withTags("statistics")
								.withDescription("Number of requests in the surge queue."),
						new MetricDefinition("svr_established_conn", "Established Server Connections").asInteger().withTags("statistics")
								.withDescription("Number of server connections in ESTABLISHED state."),
						new MetricDefinition("throughput", "Throughput").withUnits(ExUnoUnit.MEGABITS_PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Data received or sent by the Service, in Mbps."),
						new MetricDefinition("total_request_bytes", "Total Request Data").withUnits(ExUnoUnit.BYTES).asInteger().withTags("statistics")
								.withDescription("Total number of request bytes received on this Service."),
						new MetricDefinition("total_requests", "Total Requests").asInteger().withTags("statistics")
								.withDescription("Total number of requests received on this Service."),
						new MetricDefinition("total_response_bytes", "Total Response Data").withUnits(ExUnoUnit.BYTES).asInteger().withTags("statistics")
								.withDescription("Number of response bytes received by this Service."),
						new MetricDefinition("total_responses", "Total Responses").asInteger().withTags("statistics")
								.withDescription("Number of responses received on this Service."),
						new MetricDefinition("vsvr_service_hits", "Virtual Server Service Hits").asInteger().withTags("statistics")
								.withDescription("Number of times that the Service has been provided."),
						new MetricDefinition("vsvr_service_hits_rate", "Virtual Server Service Hits Rate").withUnits(ExUnoUnit.PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Virtual Server Service Hits'.")
				)
				.withEventDefinitions(
						new EventDefinition("service_down", "Service Down or Unavailable").asSerious(),
						new EventDefinition("high_availability_configuration_mismatch", "High Availability configuration mismatch").asSerious()
				);
	}

}
