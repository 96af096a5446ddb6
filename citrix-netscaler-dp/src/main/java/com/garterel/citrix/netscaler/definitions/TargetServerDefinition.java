/*
 * Builds the resource model for a load-balanced target server. The model is a resource type keyed
 * by its IP address, with a set of descriptive configuration properties and one event. Everything
 * comes from one static call that chains builder methods on a new ResourceDefinition, so calls
 * share no state and need no setup order. Every metric is tagged as user configuration, and only
 * the IP address is a key. The server name is also flagged as an external reference to a parent.
 * Units are attached only to the retry, delay and bandwidth values, and the single event is marked
 * serious.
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
 * Has no fields and no instance behaviour, so callers use only the static factory below. That
 * factory allocates a new ResourceDefinition and new metric and event definitions on each call, so
 * two calls yield distinct object graphs rather than a shared cached one.
 */
public class TargetServerDefinition {

    /**
     * Returns the finished definition straight from the end of the builder chain. Any
     * DuplicateEntryException raised by the withMetricDefinitions or withEventDefinitions calls is
     * passed to the caller rather than handled here, so whoever registers this resource decides
     * how such a failure is treated.
     */
    public static ResourceDefinition getResourceDefinition() throws DuplicateEntryException {

        // The key metric is added in its own withMetricDefinitions call, ahead of the varargs call
        // that adds all the properties. Each MetricDefinition is configured in the same sequence:
        // optional unit, value type, category, role, then description. Flags use asBoolean and
        // most numeric limits use asInteger, while delay and max_clients use asFloat. Defaults and
        // valid ranges appear only inside the description strings, and this chain passes no bounds
        // to the builder. For example, the 5 to 20939 limit on domain_resolve_retry exists here
        // only as text.
        return new ResourceDefinition(Constants.RESOURCE_TARGET_SERVER_TYPE, Constants.RESOURCE_TARGET_SERVER_LABEL)
                .withMetricDefinitions(new MetricDefinition("ip_address", "IP Address").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asKey().withDescription("IPv4 or IPv6 address of the server."))
                .withMetricDefinitions(new MetricDefinition("name", "Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().asExternalReferenceToParent().withDescription("Name for the server. Can be changed after the name is created."),
                        new MetricDefinition("domain", "Domain").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Domain name of the server."),
                        new MetricDefinition("translation_ip", "Translation IP").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("IP address used to transform the server's DNS-resolved IP address."),
                        new MetricDefinition("translation_mask", "Translation Mask").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("The netmask of the translation IP."),
                        new MetricDefinition("domain_resolve_retry", "Domain Resolve Retry").withUnits(ExUnoUnit.SECONDS).asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Time, in seconds, for which the NetScaler appliance must wait, after DNS resolution fails, before sending the next DNS query to resolve the domain name. The default is 5 seconds. Valid values range from 5 to 20939."),
                        new MetricDefinition("initial_state_enabled", "Initial State Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Initial state of the server. The default is TRUE."),
                        new MetricDefinition("ipv6_supported", "IPv6 Supported").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Support IPv6 addressing mode."),
                        new MetricDefinition("comment", "Comment").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Any information about the server."),
                        new MetricDefinition("traffic_domain_unique_identifier", "Traffic Domain Unique Identifier").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Integer value that uniquely identifies the traffic domain in which you want to configure the entity. If you do not specify an ID, the entity becomes part of the default traffic domain, which has an ID of 0. Valid values range from 0 to 4094."),
                        new MetricDefinition("domain_resolve_now_boolean", "Domain Resolve Now Boolean").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Immediately send a DNS query to resolve the server's domain name."),
                        new MetricDefinition("delay", "Delay").withUnits(ExUnoUnit.SECONDS).asFloat().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Time, in seconds, after which all the services configured on the server are disabled."),
                        new MetricDefinition("graceful_shutdown_enabled", "Graceful Shutdown Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not the server shuts down gracefully, without accepting any new connections, and disabling each service when all of its connections are closed. The default is FALSE."),
                        new MetricDefinition("new_name", "New Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("New name for the server."),
                        new MetricDefinition("autoscale_mode", "Autoscale Mode").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Autoscale mode for the server. The default value is DISABLED. Possibilities are: DISABLED, DNS, or POLICY."),
                        new MetricDefinition("custom_server_id", "Custom Server Id").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("A positive integer to identify the service. Used when the persistency type is set to Custom Server ID. The default value: is 'None'."),
                        new MetricDefinition("monitor_threshold", "Monitor Threshold").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Minimum sum of weights of the monitors that are bound to this service. Used to determine whether to mark a service as UP or DOWN. Valid values range from 0 to 65535."),
                        new MetricDefinition("max_clients", "Max Clients").asFloat().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Maximum number of simultaneous open connections for the service group. Valid values range from 0 to 4294967294."),
                        new MetricDefinition("max_requests", "Max Requests").asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Maximum number of requests that can be sent on a persistent connection to the service group. It is important to note that any connection requests beyond this value are rejected. Valid values range from 0 to 65535."),
                        new MetricDefinition("max_bandwidth", "Max Bandwidth").withUnits(ExUnoUnit.KILOBITS_PER_SECOND).asInteger().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Maximum bandwidth, in Kbps, allocated for all the services in the service group. Valid values range from 0 to 4294967287."),
                        new MetricDefinition("use_clients_ip_enabled", "Use Clients IP Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not the the client's IP address will be used as the source IP address when initiating a connection to the server."),
                        new MetricDefinition("client_keep_alive_enabled", "Client Keep Alive Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not client keep-alive is enabled for the service group."),
                        new MetricDefinition("tcp_buffering_enabled", "Tcp Buffering Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not TCP buffering is enabled for the service group."),
                        new MetricDefinition("compression_enabled", "Compression Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not compression is enabled on the server."),
                        new MetricDefinition("client_ip_header_name", "Client IP Header Name").asString().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Name of the HTTP header whose value must be set to the IP address of the client. Used with the Client IP parameter. If client IP insertion is enabled, and the client IP header is not specified, the value of Client IP Header parameter or the value set by the set ns config command is used as client's IP header name."),
                        new MetricDefinition("client_ip_header_insertion_enabled", "Client IP Header Insertion Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not an HTTP header is inserted with the client's IPv4 or IPv6 address as its value before forwarding a request to the service. Used if the server needs the client's IP address for security, accounting, or other purposes, and setting the Use Source IP parameter is not a viable option."),
                        new MetricDefinition("cacheable_enabled", "Cacheable Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Use the transparent cache redirection virtual server to forward the request to the cache server. The default is FALSE."),
                        new MetricDefinition("sure_connect_on", "Sure Connect On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not the SureConnect feature is enabled for the service group."),
                        new MetricDefinition("surge_protection_on", "Surge Protection On").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not surge protection is enabled for the service group. The default value is FALSE."),
                        new MetricDefinition("down_state_flush_enabled", "Down State Flush Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not delayed clean-up of connections to all services in the service group is enabled. The default is TRUE."),
                        new MetricDefinition("appflow_log_enabled", "Appflow Log Enabled").asBoolean().withCategory(ExUnoCategory.USER_CONFIGURATION).asProperty().withDescription("Whether or not logging of AppFlow information for the specified service group is enabled. The default is TRUE.")
                )
                .withEventDefinitions(
                        new EventDefinition("high_availability_configuration_mismatch", "High Availability configuration mismatch").asSerious()
                );
        
    }
}
