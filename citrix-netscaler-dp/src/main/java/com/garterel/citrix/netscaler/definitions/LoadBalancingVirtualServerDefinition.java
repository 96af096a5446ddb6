/*
 * Describes the schema of a load balancing virtual server resource for the monitoring framework.
 * One static method builds a new ResourceDefinition by chaining builder calls, and no fields or
 * state are shared between calls. The first withMetricDefinitions group holds the two key
 * metrics. The second holds configuration properties followed by live statistics. A single event
 * definition closes the chain.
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
 * initialised before the definition is requested. The type id and label come from Constants, so
 * the collector, the relationship definitions and the log messages all name this resource the
 * same way.
 */
public class LoadBalancingVirtualServerDefinition {

	/**
	 * Returns a newly constructed virtual server definition on every call. ip_address and port
	 * are both marked as keys, so a virtual server is identified by the pair; virtual servers
	 * without an address all share 0.0.0.0:0 and therefore one key. name is only a property,
	 * although services and service groups are bound to the virtual server by it.
	 * DuplicateEntryException comes from the builder calls and is neither caught nor wrapped
	 * here. Keep metric ids unique across both groups when adding one.
	 */
	public static ResourceDefinition getResourceDefinition() throws DuplicateEntryException {
		// Each declared type follows the Java type the collector passes: String values use
		// asString, Integer and Long values asInteger, and boolean values asBoolean.
		// persist_avp_no is a list of numbers joined into one String, and recursion_available
		// keeps the raw YES or NO text. 401_based_authentication_on is the only id that starts
		// with a digit. dns_profile_name is configuration, but the collector only adds it when
		// statistics matched. Statistics carry only the statistics tag; each running total pairs
		// with a per-second rate, bytes use BYTES and BYTES_PER_SECOND, and health is a
		// percentage. The only event, high_availability_configuration_mismatch, is raised when
		// the virtual server is missing from another appliance.
		return new ResourceDefinition(Constants.RESOURCE_VIRTUAL_SERVER_TYPE, Constants.RESOURCE_VIRTUAL_SERVER_LABEL)
				.withMetricDefinitions(
						new MetricDefinition("ip_address", "IP Address").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asKey()
								.withDescription("IPv4 or IPv6 address of the Virtual Server."),
						new MetricDefinition("port", "Port").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asKey()
								.withDescription("Port on which the Virtual Server listens. Valid values range from 1 to 65535.")
				)
				.withMetricDefinitions(
						new MetricDefinition("name", "Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the Virtual Server, used to bind it to its Services."),
						new MetricDefinition("lb_method", "Load Balancing Method").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Load balancing method of the Virtual Server, for example ROUNDROBIN, LEASTCONNECTION, LEASTRESPONSETIME, SOURCEIPHASH, URLHASH, TOKEN or CUSTOMLOAD."),
						new MetricDefinition("service_type", "Protocol").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Protocol used by the Services bound to the Virtual Server, for example HTTP, SSL, TCP, UDP, DNS or ANY."),
						new MetricDefinition("current_state", "Current State").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Current state of the Virtual Server. Possibilities are: UP, DOWN, UNKNOWN, BUSY, OUT OF SERVICE, GOING OUT OF SERVICE, DOWN WHEN GOING OUT OF SERVICE, NS_EMPTY_STR, Unknown, or DISABLED."),
						new MetricDefinition("total_services", "Total Services").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Total number of Services bound to the Virtual Server."),
						new MetricDefinition("effective_state", "Effective State").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Effective state of the Virtual Server, derived from its own state and that of its backup chain."),
						new MetricDefinition("down_state_flush_enabled", "Down State Flush Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not active transactions are flushed when the state of the Virtual Server changes from UP to DOWN."),
						new MetricDefinition("disable_primary_on_down_on", "Disable Primary On Down On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not traffic stays on the backup chain after the primary Virtual Server comes back UP."),
						new MetricDefinition("threshold_value", "Threshold Value").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Threshold value reported by the appliance for the Virtual Server."),
						new MetricDefinition("layer_two_conn_on", "Layer 2 Connection On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not Layer 2 parameters are used, with the 4-tuple, to identify a connection."),
						new MetricDefinition("spillover_method", "Spillover Method").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Type of threshold that, when exceeded, triggers spillover. Possibilities are: CONNECTION, DYNAMICCONNECTION, BANDWIDTH, HEALTH, or NONE."),
						new MetricDefinition("spillover_persistence_enabled", "Spillover Persistence Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not source IP persistence is kept for both the primary and the backup Virtual Servers after a spillover."),
						new MetricDefinition("cacheable_on", "Cacheable On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not cacheable requests are routed to a cache redirection Virtual Server."),
						new MetricDefinition("redirect_port_rewrite_enabled", "Redirect Port Rewrite Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the port and protocol of HTTP redirects from Services are rewritten."),
						new MetricDefinition("new_service_request", "New Service Request").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Number of requests, or percentage of load, by which the load on a new Service is increased at each interval in slow-start mode."),
						new MetricDefinition("new_service_request_unit", "New Service Request Unit").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Unit of the New Service Request value. Possibilities are: PER_SECOND or PERCENT."),
						new MetricDefinition("new_service_request_increment_interval", "New Service Request Increment Interval").withUnits(ExUnoUnit.SECONDS).asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Interval, in seconds, between two increments of the load on a new Service in slow-start mode."),
						new MetricDefinition("load_balancer_reason_code", "Round Robin Reason Code").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Code giving the reason why the Virtual Server has fallen back to round robin load balancing."),
						new MetricDefinition("load_balancer_redirection_mode", "Redirection Mode").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("How traffic is redirected to the Services. Possibilities are: IP, MAC, IPTUNNEL, or TOS."),
						new MetricDefinition("persistence_type", "Persistence Type").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Type of persistence of the Virtual Server, for example SOURCEIP, COOKIEINSERT, SSLSESSION, RULE, CUSTOMSERVERID, or NONE."),
						new MetricDefinition("persistence_v4_mask", "Persistence IPv4 Mask").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Persistence mask applied to IPv4 addresses for IP-based persistence types."),
						new MetricDefinition("persistence_v6_mask_length", "Persistence IPv6 Mask Length").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Length of the persistence mask applied to IPv6 addresses for IP-based persistence types."),
						new MetricDefinition("persistence_backup", "Persistence Backup").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Backup persistence type used when the primary one cannot be applied. Possibilities are: SOURCEIP or NONE."),
						new MetricDefinition("priority_queueing_on", "Priority Queueing On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not priority queueing is enabled on the Virtual Server."),
						new MetricDefinition("sure_connect_on", "Sure Connect On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the SureConnect feature is enabled on the Virtual Server."),
						new MetricDefinition("appflow_logging_enabled", "AppFlow Logging Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not AppFlow information is logged for the Virtual Server."),
						new MetricDefinition("sessionless_load_balancing_enabled", "Sessionless Load Balancing Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not load balancing is done per packet, without creating sessions."),
						new MetricDefinition("connection_failover_mode", "Connection Failover Mode").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Mode of connection failover to the secondary appliance. Possibilities are: DISABLED, STATEFUL, or STATELESS."),
						new MetricDefinition("virtual_server_ip_port_insertion", "Virtual Server IP Port Insertion").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("How the Virtual Server's IP address and port are inserted into requests sent to the Services. Possibilities are: OFF, VIPADDR, or V6TOV4MAPPING."),
						new MetricDefinition("rtsp_natting_on", "RTSP NAT On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not network address translation is applied to RTSP data connections."),
						new MetricDefinition("form_based_authentication_on", "Form Based Authentication On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not users are authenticated through a login form before they reach the Services."),
						new MetricDefinition("401_based_authentication_on", "401 Based Authentication On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not users are authenticated through HTTP 401 responses."),
						new MetricDefinition("push_enabled", "Push Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not traffic is processed by the push Virtual Server bound to this Virtual Server."),
						new MetricDefinition("push_multiple_clients_enabled", "Push Multiple Clients Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not several connections from the same client may connect to the push Virtual Server and wait for updates."),
						new MetricDefinition("push_label_expression", "Push Label Expression").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Expression that extracts a label from the server's response for the push Virtual Server."),
						new MetricDefinition("listen_policy_expression", "Listen Policy Expression").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Expression that identifies the traffic accepted by the Virtual Server."),
						new MetricDefinition("icmp_virtual_server_response", "ICMP Virtual Server Response").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("How the appliance answers ICMP requests sent to the Virtual Server's address. Possibilities are: PASSIVE or ACTIVE."),
						new MetricDefinition("ip_pattern", "IP Pattern").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("IP address pattern that identifies the packets accepted by a wildcard Virtual Server."),
						new MetricDefinition("ip_mask", "IP Mask").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Mask applied to the IP Pattern to select the packets accepted by the Virtual Server."),
						new MetricDefinition("range", "Range").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Number of consecutive IP addresses assigned to the Virtual Server."),
						new MetricDefinition("data_length", "Data Length").withUnits(ExUnoUnit.BYTES).asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Length, in bytes, of the token extracted from the data of a packet for the TOKEN load balancing method."),
						new MetricDefinition("data_offset", "Data Offset").withUnits(ExUnoUnit.BYTES).asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Offset, in bytes, at which the token is read from the data of a packet for the TOKEN load balancing method."),
						new MetricDefinition("hash_length", "Hash Length").withUnits(ExUnoUnit.BYTES).asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Number of bytes of the URL or domain name used to compute the hash for hash-based load balancing methods."),
						new MetricDefinition("net_mask", "Net Mask").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("IPv4 subnet mask applied to the source or destination IP address for the IP hash load balancing methods."),
						new MetricDefinition("v6_net_mask_len", "IPv6 Net Mask Length").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Length of the IPv6 subnet mask applied to the source or destination IP address for the IP hash load balancing methods."),
						new MetricDefinition("rule", "Rule").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Expression against which traffic is evaluated for rule-based persistence or the TOKEN load balancing method."),
						new MetricDefinition("listen_priority", "Listen Priority").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Priority of the Listen Policy Expression compared with those of other Virtual Servers."),
						new MetricDefinition("res_rule", "Response Rule").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Expression that selects the part of the server's response used to create rule-based persistence sessions."),
						new MetricDefinition("tos_id", "TOS ID").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Type of Service ID of the Virtual Server, used when the redirection mode is TOS."),
						new MetricDefinition("redir_url", "Redirect URL").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("URL to which traffic is redirected when the Virtual Server is unavailable."),
						new MetricDefinition("backup_vserver", "Backup Virtual Server").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the Virtual Server that takes over traffic when this one is unavailable."),
						new MetricDefinition("vip_header", "VIP Header").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the header that carries the Virtual Server's IP address and port."),
						new MetricDefinition("authentication_host", "Authentication Host").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Fully qualified domain name of the authentication Virtual Server to which users are redirected."),
						new MetricDefinition("authn_vs_name", "Authentication Virtual Server Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the authentication Virtual Server that authenticates users."),
						new MetricDefinition("push_vserver", "Push Virtual Server").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the push Virtual Server bound to this Virtual Server."),
						new MetricDefinition("tcp_profile_name", "TCP Profile Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the TCP profile bound to the Virtual Server."),
						new MetricDefinition("http_profile_name", "HTTP Profile Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the HTTP profile bound to the Virtual Server."),
						new MetricDefinition("comment", "Comment").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Any information about the Virtual Server."),
						new MetricDefinition("net_profile", "Net Profile").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the network profile used by the Virtual Server."),
						new MetricDefinition("persist_avp_no", "Persist AVP Numbers").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Comma-separated list of the AVP numbers used for Diameter persistence."),
						new MetricDefinition("weight", "Weight").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Weight assigned to the Service bound to the Virtual Server."),
						new MetricDefinition("service_name", "Service Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the Service bound to the Virtual Server."),
						new MetricDefinition("process_local_enabled", "Process Local Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not packets for the Virtual Server are processed on the node that receives them, without steering, in a cluster."),
						new MetricDefinition("rhi_state", "RHI State").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Route Health Injection state of the Virtual Server. Possibilities are: PASSIVE or ACTIVE."),
						new MetricDefinition("traffic_domain", "Traffic Domain").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("ID of the traffic domain to which the Virtual Server belongs. Valid values range from 0 to 4094."),
						new MetricDefinition("skip_persistency", "Skip Persistency").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Action taken when the persistent Service has reached its maximum clients. Possibilities are: Bypass, ReLb, or None."),
						new MetricDefinition("min_autoscale_members", "Min Autoscale Members").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Minimum number of members expected in the bound autoscale group."),
						new MetricDefinition("max_autoscale_members", "Max Autoscale Members").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Maximum number of members expected in the bound autoscale group."),
						new MetricDefinition("bypass_aaaa_enabled", "Bypass AAAA Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not AAAA queries are kept from the back-end DNS server while DNS64 queries are resolved."),
						new MetricDefinition("mac_mode_retain_vlan_enabled", "MAC Mode Retain VLAN Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not the VLAN of the client is kept when traffic is forwarded in MAC redirection mode."),
						new MetricDefinition("dns_64_enabled", "DNS64 Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not DNS64 is enabled on the Virtual Server."),
						new MetricDefinition("health_threshold", "Health Threshold").withUnits(ExUnoUnit.PERCENT).asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Percentage of active Services below which the Virtual Server is marked DOWN."),
						new MetricDefinition("cookie_name", "Cookie Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the cookie used for cookie-based persistence."),
						new MetricDefinition("spillover_backup_action", "Spillover Backup Action").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Action taken when spillover occurs and no backup Virtual Server is available. Possibilities are: DROP, ACCEPT, or REDIRECT."),
						new MetricDefinition("db_profile_name", "Database Profile Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the database profile bound to the Virtual Server."),
						new MetricDefinition("authn_profile", "Authentication Profile").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the authentication profile used by the Virtual Server."),
						new MetricDefinition("dbs_lb_enabled", "Database Load Balancing Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not database-specific load balancing is enabled for MySQL and MSSQL Services."),
						new MetricDefinition("recursion_available", "Recursion Available").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Whether or not DNS replies from the Virtual Server have the Recursion Available bit set. Possibilities are: YES or NO."),
						new MetricDefinition("dns_profile_name", "DNS Profile Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty()
								.withDescription("Name of the DNS profile bound to the Virtual Server. Applicable only to DNS Virtual Servers."),
						// statistics, added only when a statistics record matches the ip_address:port pair
						new MetricDefinition("client_connections", "Current Client Connections").asInteger().withTags("statistics")
								.withDescription("Number of current client connections."),
						new MetricDefinition("server_connections", "Current Server Connections").asInteger().withTags("statistics")
								.withDescription("Number of current connections to the servers behind the Virtual Server."),
						new MetricDefinition("deferred_requests", "Deferred Requests").asInteger().withTags("statistics")
								.withDescription("Number of deferred requests on the Virtual Server."),
						new MetricDefinition("deferred_request_rate", "Deferred Requests Rate").withUnits(ExUnoUnit.PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Deferred Requests'."),
						new MetricDefinition("connections_in_established_state", "Established Connections").asInteger().withTags("statistics")
								.withDescription("Number of client connections in ESTABLISHED state."),
						new MetricDefinition("total_hits_rate", "Hits Rate").withUnits(ExUnoUnit.PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Hits'."),
						new MetricDefinition("invalid_requests_or_responses", "Invalid Requests or Responses").asInteger().withTags("statistics")
								.withDescription("Number of invalid requests or responses on the Virtual Server."),
						new MetricDefinition("invalid_requests_or_responses_dropped", "Invalid Requests or Responses Dropped").asInteger().withTags("statistics")
								.withDescription("Number of invalid requests or responses dropped on the Virtual Server."),
						new MetricDefinition("labelled_connection", "Labeled Connections").asInteger().withTags("statistics")
								.withDescription("Number of labeled connections on the Virtual Server."),
						new MetricDefinition("total_packets_received_rate", "Packets Received Rate").withUnits(ExUnoUnit.PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Packets Received'."),
						new MetricDefinition("total_packets_sent_rate", "Packets Sent Rate").withUnits(ExUnoUnit.PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Packets Sent'."),
						new MetricDefinition("push_labels", "Push Labels").asInteger().withTags("statistics")
								.withDescription("Number of labels for the push Virtual Server."),
						new MetricDefinition("total_request_bytes_rate", "Request Data Rate").withUnits(ExUnoUnit.BYTES_PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Request Data'."),
						new MetricDefinition("total_requests_rate", "Requests Rate").withUnits(ExUnoUnit.PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Requests'."),
						new MetricDefinition("total_response_bytes_rate", "Response Data Rate").withUnits(ExUnoUnit.BYTES_PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Response Data'."),
						new MetricDefinition("total_responses_rate", "Responses Rate").withUnits(ExUnoUnit.PER_SECOND).asInteger().withTags("statistics")
								.withDescription("Rate (/s) counter for 'Total Responses'."),
						new MetricDefinition("spillover_threshold", "Spillover Threshold").asInteger().withTags("statistics")
								.withDescription("Spillover threshold set on the Virtual Server."),
						new MetricDefinition("total_packets_received", "Total Packets Received").asInteger().withTags("statistics")
								.withDescription("Total number of packets received by the Virtual Server."),
						new MetricDefinition("total_packets_sent", "Total Packets Sent").asInteger().withTags("statistics")
								.withDescription("Total number of packets sent by the Virtual Server."),
						new MetricDefinition("total_request_bytes", "Total Request Data").withUnits(ExUnoUnit.BYTES).asInteger().withTags("statistics")
								.withDescription("Total number of request bytes received on this Virtual Server."),
						new MetricDefinition("total_requests", "Total Requests").asInteger().withTags("statistics")
								.withDescription("Total number of requests received on this Virtual Server."),
						new MetricDefinition("total_response_bytes", "Total Response Data").withUnits(ExUnoUnit.BYTES).asInteger().withTags("statistics")
								.withDescription("Number of response bytes received by this Virtual Server."),
						new MetricDefinition("total_responses", "Total Responses").asInteger().withTags("statistics")
								.withDescription("Number of responses received on this Virtual Server."),
						new MetricDefinition("total_hits", "Total Hits").asInteger().withTags("statistics")
								.withDescription("Total number of hits on the Virtual Server."),
						new MetricDefinition("total_spillovers", "Total Spillovers").asInteger().withTags("statistics")
								.withDescription("Number of times the Virtual Server has spilled over."),
						new MetricDefinition("health", "Health").withUnits(ExUnoUnit.PERCENT).asInteger().withTags("statistics")
								.withDescription("Health of the Virtual Server, as the percentage of the weight of its active Services in the weight of all its Services."),
						new MetricDefinition("active_services", "Active Services").asInteger().withTags("statistics")
								.withDescription("Number of ACTIVE Services bound to the Virtual Server."),
						new MetricDefinition("inactive_services", "Inactive Services").asInteger().withTags("statistics")
								.withDescription("Number of INACTIVE Services bound to the Virtual Server."),
						new MetricDefinition("surge_queue_length", "Surge Queue Length").asInteger().withTags("statistics")
								.withDescription("Number of requests in the surge queue of the Virtual Server."),
						new MetricDefinition("services_surge_queue_length", "Services Surge Queue Length").asInteger().withTags("statistics")
								.withDescription("Total number of requests in the surge queues of all the Services bound to the Virtual Server."),
						new MetricDefinition("requests_waiting", "Requests Waiting").asInteger().withTags("statistics")
								.withDescription("Number of requests waiting on the Virtual Server."),
						new MetricDefinition("total_backup_diversions", "Total Backup Diversions").asInteger().withTags("statistics")
								.withDescription("Number of times traffic was diverted to the backup Virtual Server because the primary one was DOWN.")
				)
				.withEventDefinitions(
						new EventDefinition("high_availability_configuration_mismatch", "High Availability configuration mismatch").asSerious()
				);
	}

}
