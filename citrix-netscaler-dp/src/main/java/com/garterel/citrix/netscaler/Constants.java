/*
 * Shared constants: the minimum NetScaler version enforced by the collector, a type key and
 * display label for each resource kind, event message texts, and type and description pairs for
 * collection tasks. The resource, version and event constants are public, while the task constants
 * are package-private.
 */
package com.garterel.citrix.netscaler;

public class Constants {
    /**
     * Collector.getVersion both rejects lower parsed versions and falls back to this value when
     * the version text cannot be parsed, so unparseable versions are accepted.
     */
    public static final double MINIMUM_SUPPORTED_VERSION = 10.0D;

    /**
     * Each *_TYPE is a machine key and the matching *_LABEL its display name, kept in pairs per
     * resource kind.
     */
    public static final String RESOURCE_APPLIANCE_TYPE = "appliance";
    public static final String RESOURCE_APPLIANCE_LABEL = "Citrix NetScaler Appliance";

    public static final String RESOURCE_SERVICE_TYPE = "service";
    public static final String RESOURCE_SERVICE_LABEL = "Citrix NetScaler Load Balancing Service";

    public static final String RESOURCE_VIRTUAL_SERVER_TYPE = "virtual_server";
    public static final String RESOURCE_VIRTUAL_SERVER_LABEL = "Citrix NetScaler Load Balancing Virtual Server";

    public static final String RESOURCE_TARGET_SERVER_TYPE = "target_server";
    public static final String RESOURCE_TARGET_SERVER_LABEL = "Citrix NetScaler Target Server";

    public static final String RESOURCE_GSLB_SERVICE_TYPE = "gslb_service";
    public static final String RESOURCE_GSLB_SERVICE_LABEL = "Citrix NetScaler Global Service Load Balancing Service";

    public static final String RESOURCE_GSLB_SITE_TYPE = "gslb_site";
    public static final String RESOURCE_GSLB_SITE_LABEL = "Citrix NetScaler Global Service Load Balancing Site";

    public static final String RESOURCE_GSLB_VIRTUAL_SERVER_TYPE = "gslb_virtual_server";
    public static final String RESOURCE_GSLB_VIRTUAL_SERVER_LABEL = "Citrix NetScaler Global Service Load Balancing Virtual Server";

    public static final String RESOURCE_HIGH_AVAILABILITY_SYSTEM_TYPE = "high_availability_system";
    public static final String RESOURCE_HIGH_AVAILABILITY_SYSTEM_LABEL = "Citrix NetScaler High Availability System";

    /**
     * Message texts for packet-drop events tied to licensed limits.
     */
    public static final String EVENT_THROUGHPUT_REACHED = "packets dropped due to licensed throughput rate being reached";
    public static final String EVENT_PPS_REACHED = "packets dropped due to licensed PPS limits being reached";


    // Collection task labels and types
    static final String NITRO_SERVICE_CREATION_TYPE = "nitro_service_creation";
    /**
     * Task constants come in pairs: a *_TYPE key and a readable description of the step.
     */
    static final String NITRO_SERVICE_CREATION ="Create an instance of nitro_service.";

    static final String LOGIN_TYPE = "login";
    static final String LOGIN = "Login to nitro_service instance.";

    static final String APPLIANCE_CONFIGURATION_TYPE = "applicane_configuration";
    static final String APPLIANCE_CONFIGURATION = "Appliance - Configuration";

    static final String LOGOUT_TYPE = "logout";
    static final String LOGOUT = "Logging out of Nitro Service connection.";
}
