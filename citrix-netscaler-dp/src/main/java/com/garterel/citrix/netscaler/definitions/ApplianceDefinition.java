/*
 * Declares the schema of the appliance resource as one fluent ResourceDefinition chain, whose type
 * id and label come from Constants. The chain adds a key metric, configuration properties in the
 * USER_CONFIGURATION category, high-availability and statistics metrics that carry a tag instead
 * of a category, and four events. Each MetricDefinition picks its value type with asString,
 * asInteger, asFloat or asBoolean, sometimes adds an ExUnoUnit such as PERCENT, KBS or PER_SECOND,
 * and ends with a description.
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
 * Static holder for the schema of the "appliance" resource. It has no state and no instance
 * members. Everything it describes comes from the single factory method below.
 */
public class ApplianceDefinition {
    /**
     * Builds a new ResourceDefinition on every call, so callers never share one instance through
     * this class. It is declared to throw DuplicateEntryException, which the builder calls below
     * may raise, so every metric id and event id in this method must stay distinct. Several
     * display names repeat under different ids: "CPU Usage" is used by cpu_usage and
     * cpu_usage_pcnt, "Memory Usage" by mem_usage_pcnt and mem_use_in_mb, and "Resident CPU Usage"
     * by res_cpu_usage and res_cpu_usage_pcnt. Only the id, the first constructor argument, is
     * what has to be unique here. Renaming an id changes the name under which that value is
     * declared. Any code that fills the value in by that id must be changed with it.
     */
    public static ResourceDefinition getResourceDefinition() throws DuplicateEntryException {
        // The chain makes two withMetricDefinitions calls and then one withEventDefinitions call.
        // The first metric call holds only name, the sole metric marked asKey. The second holds
        // every other metric. Besides name, each USER_CONFIGURATION entry calls asProperty, and
        // ip_address alone also calls asExternalReferenceToParent. Entries tagged
        // high_availability or statistics call neither withCategory nor asProperty. A new metric
        // goes into the second list with an id not used anywhere else in this method. Of the
        // events, three are asWarning and ha_failure alone is asSerious.
        return new ResourceDefinition(Constants.RESOURCE_APPLIANCE_TYPE, Constants.RESOURCE_APPLIANCE_LABEL)
                // appliance resource metrics
                .withMetricDefinitions(
                        new MetricDefinition("name", "Name")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asKey()
                                .withDescription("The name of the NetScaler Appliance.")
                )
                .withMetricDefinitions(
                        new MetricDefinition("ip_address", "IP Address")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .asExternalReferenceToParent()
                                .withDescription("The IP address of the system."),
                        new MetricDefinition("master_node_ip", "HA Master Node IP Address")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("High Availability Master Node IP address."),
                        new MetricDefinition("netmask", "Netmask")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The netmask corresponding to the IP address."),
                        new MetricDefinition("system_type", "System Type")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The type of the System."),
                        new MetricDefinition("host_id", "Host ID")
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The ID of the Host."),
                        new MetricDefinition("hardware_description", "Hardware Description")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Hardware and it's port details."),
                        new MetricDefinition("serial_number", "Serial Number")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Serial number of hardware."),
                        new MetricDefinition("cpu_frequency", "CPU Frequency")
                                .withUnits(ExUnoUnit.MEGAHERTZ)
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The frequency of the CPUs."),
                        new MetricDefinition("version", "Version")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The version of the System."),
                        new MetricDefinition("tagged_enabled", "Tagged Enabled")
                                .asBoolean()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Whether or not interfaces will be added as 802.1q tagged interfaces."),
                        new MetricDefinition("client_ip_insertion_enabled", "Client IP Insertion Enabled")
                                .asBoolean()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Whether or not the actual client IP address is inserted into the " +
                                        "HTTP header request passed from the client to one, some, or all servers attached to the system."),
                        new MetricDefinition("secure_cookie_enabled", "Secure Cookie Enabled")
                                .asBoolean()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Whether or not the secure flag for persistence cookie is set."),
                        new MetricDefinition("config_changed_true", "Config Changed True")
                                .asBoolean()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Whether or not the configuration has changed since the last saved configuration."),
                        new MetricDefinition("maximum_connections", "Maximum Connections")
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The maximum number of connections that will be made from the system to the web server(s) attached to it. " +
                                        "The value entered here is applied globally to all attached servers. Valid values range from 0 to 4294967294."),
                        new MetricDefinition("maximum_requests", "Maximum Requests")
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The maximum number of requests that the system can pass on a particular connection between the system and a server attached to it. " +
                                        "Setting this value to 0 allows an unlimited number of requests to be passed. Valid values range from 0 to 65535."),
                        new MetricDefinition("cookie_version", "Cookie Version")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The version of the cookie inserted by the system.  Possibilities are: 1 or 2."),
                        new MetricDefinition("minimum_path_mtu", "Minimum Path MTU")
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The minimum Path MTU. The default value is 576. Valid values range from 168 to 1500."),
                        new MetricDefinition("timezone", "Timezone")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The name of the timezone that the system is in."),
                        new MetricDefinition("maximum_shared_quota_client_grant", "Maximum Shared Quota Client Grant")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The percentage of shared quota to be granted at a time for maxClient. " +
                                        "The default value is 10. Valid values range from 0 to 100."),
                        new MetricDefinition("maximum_exclusive_quota_client_grant", "Maximum Exclusive Quota Client Grant")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The percentage of maxClient to be given to PEs. The default value is 80. Valid values range from 0 to 100."),
                        new MetricDefinition("shared_quota_spillover_grant", "Shared Quota Spillover Grant")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The percentage of shared quota to be granted at a time for spillover. " +
                                        "The default is 10. Valid values range from 0 to 100."),
                        new MetricDefinition("exclusive_quota_spillover_grant", "Exclusive Quota Spillover Grant")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The percentage of max limit to be given to PEs. The default value is 80. " +
                                        "Valid values range from 0 to 100."),
                        new MetricDefinition("flags", "Flags")
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The flags for this Appliance."),
                        new MetricDefinition("force_enabled", "Force Enabled")
                                .asBoolean()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Whether or not configurations will be cleared without prompting for confirmation."),
                        new MetricDefinition("level", "Level")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Types of configuration to be cleared. Possibilities are: BASIC, EXTENDED, or FULL."),
                        new MetricDefinition("netscaler_vlan", "NetScaler VLAN")
                                .asInteger()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("VLAN for the subnet on which the IP address resides. Valid values range from 2 to 4094."),
                        new MetricDefinition("interfaces_bound_to_nsvlan", "Interfaces Bound to NetScaler VLAN")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Comma separated list of interfaces bound to the NetScaler VLAN."),
                        new MetricDefinition("http_ports", "HTTP Ports")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The HTTP ports on the web server. The minimum value is 1."),
                        new MetricDefinition("client_ip_header_string", "Client IP Header String")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The text used as the client IP header."),
                        new MetricDefinition("ftp_port_range", "FTP Port Range")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Port range configured for FTP services. Valid values range from 1024 to 64000."),
                        new MetricDefinition("cache_redirection_port_range", "Cache Redirection Port Range")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Port range configured for Cache Redirection services. Valid values range from 1 to 65535."),
                        new MetricDefinition("configuration_location_1", "Configuration Location 1")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Location 1 of the configurations."),
                        new MetricDefinition("configuration_location_2", "Configuration Location 2")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Location 2 of the configurations."),
                        new MetricDefinition("configuration_diff_output_format", "Configuration Diff Output Format")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Format that difference in configurations is displayed in. Possibilities are: CLI or XML."),
                        new MetricDefinition("suppress_device_specific_differences_enabled", "Suppress Device Specific Differences Enabled")
                                .asBoolean()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Whether or not device specific differences are suppressed."),
                        new MetricDefinition("weak_password_configuration_file", "Weak Password Configuration File")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Configuration file used to find weak passwords. If none is specified, the running configuration is taken as input."),
                        new MetricDefinition("system_mapped_ip", "System Mapped IP")
                                .asString()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("Mapped IP address of the system."),
                        new MetricDefinition("mapped_ip_range", "Mapped IP Range")
                                .asFloat()
                                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                                .asProperty()
                                .withDescription("The range of mapped IP addresses to be configured.  The minimum value is 1."),
                        new MetricDefinition("node_state", "Node State")
                                .asString()
                                .withTags("high_availability")
                                .withDescription("The High Availability status of the node. Possibilities are: ENABLED, STAYSECONDARY, DISABLED, or STAYPRIMARY."),
                        new MetricDefinition("master_state", "Master State")
                                .asString()
                                .withTags("high_availability")
                                .withDescription("High Availability Master State. Possibilities are: Primary, Secondary, or UNKNOWN."),
                        new MetricDefinition("fail_safe_mode_enabled", "Fail-Safe Mode Enabled")
                                .asBoolean()
                                .withTags("high_availability")
                                .withDescription("Keep one node primary if both nodes fail the health check, so that a partially available node can back up data and handle traffic. This mode is set independently on each node."),
                        new MetricDefinition("ssl_card_present", "SSL Card Status")
                                .asString()
                                .withTags("high_availability")
                                .withDescription("SSL card status. Possibilities are: DOWN, UP, NOT PRESENT, or UNKNOWN."),
                        new MetricDefinition("inc_state_enabled", "INC Enabled")
                                .asBoolean()
                                .withTags("high_availability")
                                .withDescription("Whether or not independent network entities and configurations exist. This option is required if the HA nodes reside on different networks. When this mode is enabled, the following independent network entities and configurations are neither propagated nor synced to the other node: MIPs, SNIPs, VLANs, routes (except LLB routes), route monitors, RNAT rules (except any RNAT rule with a VIP as the NAT IP), and dynamic routing configurations. They are maintained independently on each node."),
                        new MetricDefinition("hello_interval", "Hello Interval")
                                .withUnits(ExUnoUnit.MILLISECONDS)
                                .asInteger()
                                .withTags("high_availability")
                                .withDescription("Interval, in milliseconds, between heartbeat messages sent to the peer node. The heartbeat messages are UDP packets sent to port 3003 of the peer node. The default value is 200. Valid values range from 200 to 1000."),
                        new MetricDefinition("max_flips", "Max Flips Count")
                                .asFloat()
                                .withTags("high_availability")
                                .withDescription("Max number of flips allowed before becoming sticky primary. The default value is 0."),
                        new MetricDefinition("dead_interval", "Dead Interval")
                                .withUnits(ExUnoUnit.SECONDS)
                                .asInteger()
                                .withTags("high_availability")
                                .withDescription("Number of seconds after which a peer node is marked DOWN if heartbeat messages are not received from the peer node. The default value is 3. Valid values range from 3 to 60."),
                        new MetricDefinition("enabled_interfaces", "Enabled Interfaces")
                                .asString()
                                .withTags("high_availability")
                                .withDescription("Enabled interfaces."),
                        new MetricDefinition("disabled_interfaces", "Disabled Interfaces")
                                .asString()
                                .withTags("high_availability")
                                .withDescription("Disabled interfaces."),
                        new MetricDefinition("ha_monitored_interfaces", "Interfaces Monitored for Health Status")
                                .asString()
                                .withTags("high_availability")
                                .withDescription("Interfaces with High Availability monitor on."),
                        new MetricDefinition("interfaces", "Interfaces without heartbeats")
                                .asString()
                                .withTags("high_availability")
                                .withDescription("Interfaces on which non-multicast is not seen."),
                        new MetricDefinition("partial_failure_interfaces", "Interfaces Causing Partial Failure")
                                .asString()
                                .withTags("high_availability")
                                .withDescription("Interfaces causing partial failure."),
                        new MetricDefinition("current_flips_count", "Current Flips Count")
                                .asFloat()
                                .withTags("high_availability")
                                .withDescription("Keeps track of number of flips that have happened until now in current interval."),
                        new MetricDefinition("ha_propagation_enabled", "High Availability Propagation Enabled")
                                .asBoolean()
                                .withTags("high_availability")
                                .withDescription("Whether or not to automatically propagate all commands from the primary to the secondary node."),
                        new MetricDefinition("cache_64_max_memory_kb", "Cache 64 Max Memory")
                                .withUnits(ExUnoUnit.KBS)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Largest amount of memory the NetScaler can dedicate to caching, up to 50% of available memory."),
                        new MetricDefinition("cache_hits_rate", "Cache Hits Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'Cache Total Hits'."),
                        new MetricDefinition("cache_max_memory_active_kb", "Cache Max Memory Active")
                                .withUnits(ExUnoUnit.KBS)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Currently active value of maximum memory"),
                        new MetricDefinition("cache_max_memory_kb", "Cache Max Memory")
                                .withUnits(ExUnoUnit.KBS)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Largest amount of memory the NetScaler can dedicate to caching, up to 50% of available memory."),
                        new MetricDefinition("cache_misses_rate", "Cache Misses Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'Cache Total Misses'."),
                        new MetricDefinition("cache_percent_origin_bandwidth_saved", "Cache percent origin bandwidth saved")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Percentage of origin bandwidth saved, expressed as number of bytes served from the integrated cache divided by all bytes served."),
                        new MetricDefinition("cache_tot_hits", "Cache Total Hits")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Responses served from the integrated cache."),
                        new MetricDefinition("cache_tot_misses", "Cache Total Misses")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Intercepted HTTP requests requiring fetches from origin server."),
                        new MetricDefinition("cache_utilized_memory_kb", "Cache Utilized Memory")
                                .withUnits(ExUnoUnit.KBS)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Amount of memory the integrated cache is currently using."),
                        new MetricDefinition("comp_ratio", "HTTP Compression Ratio")
                                .asFloat()
                                .withTags("statistics")
                                .withDescription("Ratio of the compressible data received from the server to the compressed data sent to the client."),
                        new MetricDefinition("comp_total_data_compression_ratio", "Total HTTP Compression Ratio")
                                .asFloat()
                                .withTags("statistics")
                                .withDescription("Ratio of total HTTP data received to total HTTP data transmitted."),
                        new MetricDefinition("cpu_usage", "CPU Usage")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("CPU utilization percentage."),
                        new MetricDefinition("cpu_usage_pcnt", "CPU Usage")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asFloat()
                                .withTags("statistics")
                                .withDescription("CPU utilization percentage."),
                        new MetricDefinition("del_cmp_ratio", "Compressible Data Received to Compressed Data Transmitted")
                                .asFloat()
                                .withTags("statistics")
                                .withDescription("Ratio of compressible data received to compressed data transmitted. " +
                                        "If this ratio is one (uncmp:1.0) that means compression is disabled or we are not able to compress even a single compressible packet."),
                        new MetricDefinition("disk_0_avail", "Disk 0 Space Available")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Available space in /flash partition of the hard disk."),
                        new MetricDefinition("disk_0_per_usage", "Disk 0 Usage")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Used space in /flash partition of the disk, as a percentage."),
                        new MetricDefinition("disk_1_avail", "Disk 1 Space Available")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Available space in /var partition of the hard disk."),
                        new MetricDefinition("disk_1_per_usage", "Disk 1 Usage")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Used space in /var partition of the disk, as a percentage."),
                        new MetricDefinition("ha_cur_master_state", "High Availability Current Master State")
                                .asString()
                                .withTags("statistics")
                                .withDescription("Indicates the high availability state of the node."),
                        new MetricDefinition("ha_cur_state", "High Availability Current State")
                                .asString()
                                .withTags("statistics")
                                .withDescription("State of the HA node, based on its health, in a high availability setup."),
                        new MetricDefinition("http_requests_rate", "HTTP Requests Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'HTTP Total Requests'."),
                        new MetricDefinition("http_responses_rate", "HTTP Responses Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'HTTP Total Responses'."),
                        new MetricDefinition("http_rx_request_bytes_rate", "HTTP Received Request Rate")
                                .withUnits(ExUnoUnit.BYTES_PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'HTTP Total Received Request'."),
                        new MetricDefinition("http_rx_response_bytes_rate", "HTTP Received Response Rate")
                                .withUnits(ExUnoUnit.BYTES_PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'HTTP Total Received Response'."),
                        new MetricDefinition("http_tot_requests", "HTTP Total Requests")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Total number of HTTP requests received."),
                        new MetricDefinition("http_tot_responses", "HTTP Total Responses")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Total number of HTTP responses sent."),
                        new MetricDefinition("http_tot_rx_request_bytes", "HTTP Total Received Request")
                                .withUnits(ExUnoUnit.BYTES)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Total number of bytes of HTTP request data received."),
                        new MetricDefinition("http_tot_rx_response_bytes", "HTTP Total Received Response")
                                .withUnits(ExUnoUnit.BYTES)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Total number of bytes of HTTP response data received."),
                        new MetricDefinition("mem_usage_pcnt", "Memory Usage")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asFloat()
                                .withTags("statistics")
                                .withDescription("Percentage of memory utilization on NetScaler."),
                        new MetricDefinition("mem_use_in_mb", "Memory Usage")
                                .withUnits(ExUnoUnit.MBS)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Main memory currently in use, in megabytes."),
                        new MetricDefinition("mgmt_cpu_usage_pcnt", "Management CPU Usage")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asFloat()
                                .withTags("statistics")
                                .withDescription("Management CPU utilization percentage."),
                        new MetricDefinition("misc_counter_0", "Miscellaneous Counter 0")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Miscellaneous Counter 0."),
                        new MetricDefinition("misc_counter_1", "Miscellaneous Counter 1")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Miscellaneous Counter 1."),
                        new MetricDefinition("num_cpus", "Number of CPUs")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("The number of CPUs on the NetScaler appliance."),
                        new MetricDefinition("pkt_cpu_usage_pcnt", "Packet Engines CPU Usage")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asFloat()
                                .withTags("statistics")
                                .withDescription("Average CPU utilization percentage for all packet engines " +
                                        "excluding management PE."),
                        new MetricDefinition("res_cpu_usage", "Resident CPU Usage")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Shows average CPU utilization percentage if more than 1 CPU is present."),
                        new MetricDefinition("res_cpu_usage_pcnt", "Resident CPU Usage")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asFloat()
                                .withTags("statistics")
                                .withDescription("Average CPU utilization percentage."),
                        new MetricDefinition("res_mem_usage", "Resident Memory Usage")
                                .withUnits(ExUnoUnit.PERCENT)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Percentage of memory utilization on NetScaler."),
                        new MetricDefinition("rx_mbits_rate", "Received Rate")
                                .withUnits(ExUnoUnit.MEGABITS_PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'Total Received'."),
                        new MetricDefinition("ssl_cards", "SSL Cards")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Number of SSL crypto cards present on the NetScaler appliance."),
                        new MetricDefinition("ssl_num_cards_up", "SSL Number of Cards Up")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Number of SSL cards that are UP."),
                        new MetricDefinition("ssl_session_hits_rate", "SSL Session Hits Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'SSL Total Session Hits'."),
                        new MetricDefinition("ssl_tot_session_hits", "SSL Total Session Hits")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Number of SSL session reuse hits on the NetScaler appliance."),
                        new MetricDefinition("ssl_tot_transactions", "SSL Total Transactions")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Number of SSL transactions on the NetScaler appliance."),
                        new MetricDefinition("ssl_transactions_rate", "SSL Transactions Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'SSL Total Transactions'."),
                        new MetricDefinition("tcp_cur_client_conn", "TCP Current Client Connections")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Client connections, including connections in the Opening, " +
                                        "Established, and Closing state."),
                        new MetricDefinition("tcp_cur_client_conn_established", "TCP Current Client Connections established")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Current client connections in the Established state, which indicates " +
                                        "that data transfer can occur between the NetScaler and the client."),
                        new MetricDefinition("tcp_cur_server_conn", "TCP Current Server Connections")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Server connections, including connections in the Opening, " +
                                        "Established, and Closing state."),
                        new MetricDefinition("tcp_cur_server_conn_established", "TCP Current Server Connections established")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Current server connections in the Established state, which indicates " +
                                        "that data transfer can occur between the NetScaler and the server."),
                        new MetricDefinition("tot_rx_mbits", "Total Received")
                                .withUnits(ExUnoUnit.MBS)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Number of megabytes received by the NetScaler appliance."),
                        new MetricDefinition("tot_tx_mbits", "Total Transmitted")
                                .withUnits(ExUnoUnit.MBS)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Number of megabytes transmitted by the NetScaler appliance."),
                        new MetricDefinition("tx_mbits_rate", "Transmitted Rate")
                                .withUnits(ExUnoUnit.MEGABITS_PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'Total Transmitted'."),
                        new MetricDefinition("app_firewall_requests", "Application Firewall Requests")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("HTTP/HTTPS requests sent to protected web servers via the Application Firewall."),
                        new MetricDefinition("app_firewall_requests_rate", "Application Firewall Requests Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'Application Firewall Requests'."),
                        new MetricDefinition("app_firewall_responses", "Application Firewall Responses")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("HTTP/HTTPS responses sent by protected web servers via the Application Firewall."),
                        new MetricDefinition("app_firewall_responses_rate", "Application Firewall Responses Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'Application Firewall Responses'."),
                        new MetricDefinition("app_firewall_aborts", "Application Firewall Aborts")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Incomplete HTTP/HTTPS requests aborted by the client before the Application Firewall could finish processing them."),
                        new MetricDefinition("app_firewall_aborts_rate", "Application Firewall Aborts Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'Application Firewall Aborts'."),
                        new MetricDefinition("app_firewall_redirects", "Application Firewall Redirects")
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("HTTP/HTTPS requests redirected by the Application Firewall to a different web page or web server."),
                        new MetricDefinition("app_firewall_redirects_rate", "Application Firewall Redirects Rate")
                                .withUnits(ExUnoUnit.PER_SECOND)
                                .asInteger()
                                .withTags("statistics")
                                .withDescription("Rate (/s) counter for 'Application Firewall Redirects'.")
                )
                .withEventDefinitions(
                        new EventDefinition("throughput_exceeded", "Exceeded Licensed Throughput").asWarning(),
                        new EventDefinition("pps_exceeded", "Exceeded Licensed PPS").asWarning(),
                        new EventDefinition("ha_disabled", "HA Node Disabled").asWarning(),
                        new EventDefinition("ha_failure", "HA Node Failure").asSerious()
                );
    }
}
